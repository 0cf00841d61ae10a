/*
 * Wraps the view tree of the layout_dashboard_atlas_test_skeleton layout resource: a LinearLayout
 * root with four required children, all typed as plain View. The inflate overloads inflate the
 * resource and pass the root to bind, which finds each child by id in a fixed order and builds the
 * binding through the private constructor. getRoot and the public fields then give direct access
 * to the views.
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

public final class LayoutDashboardAtlasTestSkeletonBinding implements ViewBinding {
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
   * All four child parameters are View, so swapping two arguments would still compile while
   * putting views in the wrong fields; bind's call must keep this order.
   */
  private LayoutDashboardAtlasTestSkeletonBinding(@NonNull LinearLayout rootView,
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
  public static LayoutDashboardAtlasTestSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // gets its layout params from whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardAtlasTestSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_dashboard_atlas_test_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardAtlasTestSkeletonBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.image_skeleton_view;
      View imageSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (imageSkeletonView == null) {
        break missingId;
      }

      // Example: if image_skeleton_view is present but title1_skeleton_view is absent, id now
      // holds R.id.title1_skeleton_view, and the thrown message names that entry.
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

      return new LayoutDashboardAtlasTestSkeletonBinding((LinearLayout) rootView,
          imageSkeletonView, title1SkeletonView, title2SkeletonView, title3SkeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
