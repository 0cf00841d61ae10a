/*
 * Wraps the view tree of the layout_dashboard_checkup_skeleton layout resource: a LinearLayout
 * root and five required children, all typed as plain View. The two inflate overloads build the
 * tree and pass it to bind. bind looks up the children in the order image, price, title1, title2,
 * title3 and stops at the first one absent, so only a fully resolved tree reaches the private
 * constructor.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class LayoutDashboardCheckupSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View imageSkeletonView;

  @NonNull
  public final View priceSkeletonView;

  @NonNull
  public final View title1SkeletonView;

  @NonNull
  public final View title2SkeletonView;

  @NonNull
  public final View title3SkeletonView;

  /**
   * priceSkeletonView comes second here and in bind's call, between the image and title views;
   * since all parameters share the type View, a reordering would compile and bind the wrong views.
   */
  private LayoutDashboardCheckupSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull View imageSkeletonView, @NonNull View priceSkeletonView,
      @NonNull View title1SkeletonView, @NonNull View title2SkeletonView,
      @NonNull View title3SkeletonView) {
    this.rootView = rootView;
    this.imageSkeletonView = imageSkeletonView;
    this.priceSkeletonView = priceSkeletonView;
    this.title1SkeletonView = title1SkeletonView;
    this.title2SkeletonView = title2SkeletonView;
    this.title3SkeletonView = title3SkeletonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardCheckupSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardCheckupSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; if attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_dashboard_checkup_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardCheckupSkeletonBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.image_skeleton_view;
      View imageSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (imageSkeletonView == null) {
        break missingId;
      }

      // If price_skeleton_view is missing, the title lookups below are never tried, and the
      // message names price_skeleton_view even when titles are missing as well.
      id = R.id.price_skeleton_view;
      View priceSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (priceSkeletonView == null) {
        break missingId;
      }

      id = R.id.title1_skeleton_view;
      View title1SkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (title1SkeletonView == null) {
        break missingId;
      }

      id = R.id.title2_skeleton_view;
      View title2SkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (title2SkeletonView == null) {
        break missingId;
      }

      id = R.id.title3_skeleton_view;
      View title3SkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (title3SkeletonView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups pass; any other root type throws
      // ClassCastException here.
      return new LayoutDashboardCheckupSkeletonBinding((LinearLayout) rootView, imageSkeletonView,
          priceSkeletonView, title1SkeletonView, title2SkeletonView, title3SkeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
