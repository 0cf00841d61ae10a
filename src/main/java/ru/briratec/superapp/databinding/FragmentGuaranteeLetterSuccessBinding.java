/*
 * Binds fragment_guarantee_letter_success to typed fields: a ConstraintLayout root holding a
 * ComposeView, a FullscreenErrorView and a CircularProgressIndicator. The inflate overloads create
 * the tree and hand its root to bind. bind resolves compose_view, fullscreen_error_view and
 * progress in turn, casts the root for rootLayout, and builds the binding only when all three were
 * found. Otherwise it throws a NullPointerException naming the first id that was absent.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentGuaranteeLetterSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FullscreenErrorView fullscreenErrorView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, so bind is the only way to create a binding, and bind passes only non-null children.
   */
  private FragmentGuaranteeLetterSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull FullscreenErrorView fullscreenErrorView,
      @NonNull CircularProgressIndicator progress, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.fullscreenErrorView = fullscreenErrorView;
    this.progress = progress;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuaranteeLetterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuaranteeLetterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; attaching goes through addView, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_guarantee_letter_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuaranteeLetterSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.fullscreen_error_view;
      FullscreenErrorView fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentGuaranteeLetterSuccessBinding((ConstraintLayout) rootView, composeView,
          fullscreenErrorView, progress, rootLayout);
    }
    // Example: with compose_view present but progress absent, the third lookup breaks, id equals
    // R.id.progress, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
