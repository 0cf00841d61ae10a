/*
 * Connects the dashboard screen's layout to typed view references, including a nested binding for
 * an included skeleton layout. inflate builds the tree from fragment_light_psp_dashboard and
 * passes the root to bind. bind finds six children by ID, wraps the included one with
 * LightPspDashboardSkeletonBinding.bind, and builds the binding through the private constructor.
 * Each field is final and set once, so callers can rely on every reference being present.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

/**
 * Instances come only from bind; the inflate overloads also end in bind.
 */
public final class FragmentLightPspDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FullscreenErrorView errorView;

  /**
   * Holds a nested binding rather than a View, so the skeleton's own children are reached through
   * this object.
   */
  @NonNull
  public final LightPspDashboardSkeletonBinding loadingInclude;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView toolbarProfileIv;

  private FragmentLightPspDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull View dividerView,
      @NonNull FullscreenErrorView errorView,
      @NonNull LightPspDashboardSkeletonBinding loadingInclude,
      @NonNull MaterialToolbar toolbar,
      @NonNull ImageView toolbarProfileIv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.dividerView = dividerView;
    this.errorView = errorView;
    this.loadingInclude = loadingInclude;
    this.toolbar = toolbar;
    this.toolbarProfileIv = toolbarProfileIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout
   * parameters.
   */
  @NonNull
  public static FragmentLightPspDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightPspDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself instead of parent, which bind requires.
    // Attachment happens afterwards by hand, so attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_light_psp_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightPspDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that was not found.
    int id;
    missingId: {
      // Views are checked in field order, and the first absent one stops the search. For example,
      // a layout missing both error_view and toolbar reports error_view.
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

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

      id = R.id.loading_include;
      // Looked up as a plain View because it is the root of an included layout; its typed children
      // are bound separately on the next step.
      View loadingInclude = ViewBindings.findChildViewById(rootView, id);
      if (loadingInclude == null) {
        break missingId;
      }
      // The included layout is bound before toolbar is checked, so any failure inside
      // LightPspDashboardSkeletonBinding.bind surfaces ahead of a missing toolbar or
      // toolbar_profile_iv.
      LightPspDashboardSkeletonBinding binding_loadingInclude = LightPspDashboardSkeletonBinding.bind(loadingInclude);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_iv;
      ImageView toolbarProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root class throws
      // ClassCastException.
      return new FragmentLightPspDashboardBinding((ConstraintLayout) rootView, contentRv, dividerView,
          errorView, binding_loadingInclude, toolbar, toolbarProfileIv);
    }
    // Converts the stored int ID into its full resource name, so the message identifies the view
    // that stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
