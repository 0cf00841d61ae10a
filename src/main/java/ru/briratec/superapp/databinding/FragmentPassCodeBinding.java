/*
 * Binds the views of the fragment_pass_code layout: a ConstraintLayout root with a MaterialButton,
 * a PasscodeView and a MaterialTextView. inflate inflates the layout and passes its root to bind.
 * bind finds the three children by id in that order and throws a NullPointerException naming the
 * first one that is absent. getRoot and rootLayout both refer to the root itself.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.security.view.PasscodeView;

public final class FragmentPassCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton negativeBtn;

  @NonNull
  public final PasscodeView passcodeView;

  /**
   * Same object as the root, set in bind by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentPassCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton negativeBtn, @NonNull PasscodeView passcodeView,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.negativeBtn = negativeBtn;
    this.passcodeView = passcodeView;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pass_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still names that view for
    // getResourceName below.
    int id;
    missingId: {
      id = R.id.negative_btn;
      MaterialButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.passcode_view;
      PasscodeView passcodeView = ViewBindings.findChildViewById(rootView, id);
      if (passcodeView == null) {
        break missingId;
      }

      // No lookup and no id update here: the root serves as its own rootLayout, so only a root
      // that is not a ConstraintLayout can fail at this point, through a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentPassCodeBinding((ConstraintLayout) rootView, negativeBtn, passcodeView,
          rootLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
