/*
 * Inflates or binds the medical event layout and checks four required children: the Compose view,
 * the full-screen error view, the fragment container and the loading indicator. Both inflate
 * methods pass the inflated root to bind, which finds each child under the root in that order and
 * only then builds the handle around the root cast to ConstraintLayout. The first child not found
 * stops the lookups and turns into a NullPointerException naming its id, so later children are not
 * checked.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

/**
 * Typed handles to the medical event layout: the Compose header, the fragment container, the
 * full-screen error and the loading indicator.
 */
public final class ActivityFutureEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  private ActivityFutureEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull FullscreenErrorView errorView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.errorView = errorView;
    this.fragmentContainerView = fragmentContainerView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFutureEventBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and, lacking a parent, without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFutureEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; attaching happens
    // afterwards through addView, on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_future_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFutureEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first, then looks up: if compose_view and error_view are both absent,
      // only compose_view is reported.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.error_view;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityFutureEventBinding((ConstraintLayout) rootView, composeView, errorView,
          fragmentContainerView, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
