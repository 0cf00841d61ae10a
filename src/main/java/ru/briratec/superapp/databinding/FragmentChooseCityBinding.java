/*
 * Wraps the fragment_choose_city layout in final typed fields. inflate builds the view tree and
 * hands its root to bind, which resolves each required child by id in order. The root itself is
 * exposed twice, through getRoot and as contentCl. The first child not found stops bind with a
 * NullPointerException that names that child's resource.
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

public final class FragmentChooseCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Same object as the root: bind fills it by casting rootView instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final View topLine;

  /**
   * Private: bind is the only caller, after every looked-up view was found.
   */
  private FragmentChooseCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout contentCl,
      @NonNull FullscreenErrorView errorView, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.contentCl = contentCl;
    this.errorView = errorView;
    this.progressIndicator = progressIndicator;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching happens through addView, so it
    // follows attachToParent; true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the child that was absent.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Cast, not lookup: a root that is not a ConstraintLayout throws ClassCastException before
      // the remaining lookups run.
      ConstraintLayout contentCl = (ConstraintLayout) rootView;

      id = R.id.error_view;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new FragmentChooseCityBinding((ConstraintLayout) rootView, composeView, contentCl,
          errorView, progressIndicator, topLine);
    }
    // Example: with compose_view present but error_view absent, the break happens with id equal to
    // R.id.error_view, and the thrown message appends that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
