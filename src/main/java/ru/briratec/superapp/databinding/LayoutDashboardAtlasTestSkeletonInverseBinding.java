/*
 * Wraps the view tree of the layout_dashboard_atlas_test_skeleton_inverse layout resource. It
 * looks up the same four child ids as LayoutDashboardAtlasTestSkeletonBinding, so only the
 * inflated resource differs. inflate produces the root, bind checks each child in order and builds
 * the instance, and the public fields expose the children.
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

public final class LayoutDashboardAtlasTestSkeletonInverseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View imageSkeletonView;

  @NonNull
  public final View title1SkeletonView;

  @NonNull
  public final View title2SkeletonView;

  @NonNull
  public final View title3SkeletonView;

  /**
   * Every child parameter has type View, so the argument order in bind is the only thing tying
   * each view to its field.
   */
  private LayoutDashboardAtlasTestSkeletonInverseBinding(@NonNull LinearLayout rootView,
      @NonNull View imageSkeletonView, @NonNull View title1SkeletonView,
      @NonNull View title2SkeletonView, @NonNull View title3SkeletonView) {
    this.rootView = rootView;
    this.imageSkeletonView = imageSkeletonView;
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
  public static LayoutDashboardAtlasTestSkeletonInverseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params are generated for the root and the result is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardAtlasTestSkeletonInverseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the view can be handed to bind; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_dashboard_atlas_test_skeleton_inverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardAtlasTestSkeletonInverseBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.image_skeleton_view;
      View imageSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (imageSkeletonView == null) {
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

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new LayoutDashboardAtlasTestSkeletonInverseBinding((LinearLayout) rootView,
          imageSkeletonView, title1SkeletonView, title2SkeletonView, title3SkeletonView);
    }
    // getResourceName gives the package:type/entry form, so if only the last lookup failed the
    // message ends in id/title3_skeleton_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
