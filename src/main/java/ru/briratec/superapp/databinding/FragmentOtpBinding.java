/*
 * Binds the views of the fragment_otp layout: a ConstraintLayout root with four MaterialTextViews,
 * an OtpCodeView, a ProgressButtonView and a MaterialToolbar. inflate inflates the layout and
 * delegates to bind. bind locates each child by id in a fixed order and constructs the binding
 * only when every one is found, otherwise it throws an exception naming the absent id. The root is
 * exposed both through getRoot and as the rootLayout field.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.OtpCodeView;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialTextView errorTv;

  @NonNull
  public final OtpCodeView pincodeView;

  @NonNull
  public final ProgressButtonView resendCodePbtn;

  /**
   * Same object as rootView. It is taken from the root itself rather than found by id, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView subtitleTv;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind passes the same ConstraintLayout reference as both rootView and rootLayout.
   */
  private FragmentOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull MaterialTextView errorTv,
      @NonNull OtpCodeView pincodeView, @NonNull ProgressButtonView resendCodePbtn,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView subtitleTv,
      @NonNull MaterialTextView titleTv, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.errorTv = errorTv;
    this.pincodeView = pincodeView;
    this.resendCodePbtn = resendCodePbtn;
    this.rootLayout = rootLayout;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since otherwise addView is called on it.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails it still holds that view's id for the
    // error message.
    int id;
    // A break from this labeled block skips the constructor call and reaches the throw. Returning
    // from inside is the only way out on success.
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      MaterialTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.pincode_view;
      OtpCodeView pincodeView = ViewBindings.findChildViewById(rootView, id);
      if (pincodeView == null) {
        break missingId;
      }

      id = R.id.resend_code_pbtn;
      ProgressButtonView resendCodePbtn = ViewBindings.findChildViewById(rootView, id);
      if (resendCodePbtn == null) {
        break missingId;
      }

      // The root under its own id. id is not updated because this step cannot report a missing
      // view; it can only fail with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.subtitle_tv;
      MaterialTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root is cast again for the rootView
      // field.
      return new FragmentOtpBinding((ConstraintLayout) rootView, descriptionTv, errorTv,
          pincodeView, resendCodePbtn, rootLayout, subtitleTv, titleTv, toolbar);
    }
    // Maps the numeric id to a name such as package:id/error_tv when error_tv was absent, and
    // appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
