/*
 * Holds typed references to the views of the fragment_edit_url layout: a FrameLayout root
 * containing a background layout, cancel and close controls, a save ProgressButtonView, a title
 * and a URL edit field. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each required child by id and constructs the holder, and it can also be called directly
 * on a view already inflated from this layout. Callers then read the public final fields instead
 * of calling findViewById repeatedly, and getRoot returns the FrameLayout to install as the
 * fragment's content.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class FragmentEditUrlBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageView closeBtnIv;

  @NonNull
  public final ProgressButtonView saveBtn;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final AppCompatEditText urlEt;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the
   * looked-up children is null.
   */
  private FragmentEditUrlBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull MaterialButton cancelBtn,
      @NonNull ImageView closeBtnIv, @NonNull ProgressButtonView saveBtn,
      @NonNull MaterialTextView titleTv, @NonNull AppCompatEditText urlEt) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.cancelBtn = cancelBtn;
    this.closeBtnIv = closeBtnIv;
    this.saveBtn = saveBtn;
    this.titleTv = titleTv;
    this.urlEt = urlEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is done separately by addView below, so attachToParent true with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUrlBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the missing id,
    // which skips the constructor call.
    missingId: {
      id = R.id.background_layout;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_btn_iv;
      ImageView closeBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnIv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ProgressButtonView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.url_et;
      AppCompatEditText urlEt = ViewBindings.findChildViewById(rootView, id);
      if (urlEt == null) {
        break missingId;
      }

      // The root is cast directly, so binding a tree whose root is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentEditUrlBinding((FrameLayout) rootView, backgroundLayout, cancelBtn,
          closeBtnIv, saveBtn, titleTv, urlEt);
    }
    // Converts the numeric id into its resource name (package:id/entry) so the message names the
    // first missing view in lookup order. For example, a tree that has background_layout but lacks
    // cancel_btn reports cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
