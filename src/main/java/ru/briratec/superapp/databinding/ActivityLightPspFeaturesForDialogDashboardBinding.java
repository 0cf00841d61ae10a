/*
 * Holds typed references to the views of the activity_light_psp_features_for_dialog_dashboard
 * layout, whose root is a ConstraintLayout. Both inflate methods end in bind, which looks up the
 * divider, error view, fragment container, shimmer loading layout and toolbar by id. bind throws
 * if any of them is absent. Each field is assigned once in the private constructor, and getRoot
 * hands the root to whoever shows the layout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

/**
 * Only bind calls the constructor, and only after every lookup has returned non-null, so no public
 * field here is ever null.
 */
public final class ActivityLightPspFeaturesForDialogDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLightPspFeaturesForDialogDashboardBinding(
      @NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull FullscreenErrorView errorView, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ShimmerFrameLayout loadingLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.errorView = errorView;
    this.fragmentContainerView = fragmentContainerView;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightPspFeaturesForDialogDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached; the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightPspFeaturesForDialogDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so the parent only supplies layout params and
    // the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_light_psp_features_for_dialog_dashboard, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightPspFeaturesForDialogDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so any break out of this block leaves the
    // failing id in place for the message below.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      id = R.id.loading_layout;
      ShimmerFrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityLightPspFeaturesForDialogDashboardBinding((ConstraintLayout) rootView,
          dividerView, errorView, fragmentContainerView, loadingLayout, toolbar);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
