/*
 * Binds fragment_guarantee_letter to typed fields: a ConstraintLayout root holding a ComposeView,
 * a FullscreenErrorView and a progress indicator. inflate creates the tree and passes its root to
 * bind. bind looks up the three children by id in that order, then uses the root itself for
 * rootLayout before calling the private constructor. A missing child stops bind with a
 * NullPointerException carrying the missing id's resource name, so it never returns a binding with
 * a null field.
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

public final class FragmentGuaranteeLetterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FullscreenErrorView fullscreenErrorView;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Holds the same instance as rootView; both are filled from the one root passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentGuaranteeLetterBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGuaranteeLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuaranteeLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true, addView adds the root
    // afterwards, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guarantee_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuaranteeLetterBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id holds the last id assigned, which belongs to the lookup that returned null.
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

      return new FragmentGuaranteeLetterBinding((ConstraintLayout) rootView, composeView,
          fullscreenErrorView, progress, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
