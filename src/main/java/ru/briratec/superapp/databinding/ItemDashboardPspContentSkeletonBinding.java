/*
 * Binds item_dashboard_psp_content_skeleton: a ShimmerFrameLayout root with five plain View
 * placeholders, a title and four blocks named by top or bottom and left or right. Unlike the
 * skeleton bindings that bind only their root, this one requires all five children. bind looks
 * each one up in turn and throws naming the first missing id. The fields are typed as View, so any
 * widget class at those ids passes the cast.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.briratec.superapp.R;

public final class ItemDashboardPspContentSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as plain View, so only presence is checked for it and the other four placeholders.
   */
  @NonNull
  public final View bottomLeftPspView;

  @NonNull
  public final View bottomRightPspView;

  @NonNull
  public final View titlePspView;

  @NonNull
  public final View topLeftPspView;

  @NonNull
  public final View topRightPspView;

  private ItemDashboardPspContentSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View bottomLeftPspView, @NonNull View bottomRightPspView,
      @NonNull View titlePspView, @NonNull View topLeftPspView, @NonNull View topRightPspView) {
    this.rootView = rootView;
    this.bottomLeftPspView = bottomLeftPspView;
    this.bottomRightPspView = bottomRightPspView;
    this.titlePspView = titlePspView;
    this.topLeftPspView = topLeftPspView;
    this.topRightPspView = topRightPspView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPspContentSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attachment and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPspContentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_psp_content_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPspContentSkeletonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical field order: bottom_left, bottom_right, title, top_left,
      // top_right.
      id = R.id.bottom_left_psp_view;
      View bottomLeftPspView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftPspView == null) {
        break missingId;
      }

      id = R.id.bottom_right_psp_view;
      View bottomRightPspView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightPspView == null) {
        break missingId;
      }

      id = R.id.title_psp_view;
      View titlePspView = ViewBindings.findChildViewById(rootView, id);
      if (titlePspView == null) {
        break missingId;
      }

      id = R.id.top_left_psp_view;
      // Searches only beneath rootView; the root is never matched against these ids.
      View topLeftPspView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftPspView == null) {
        break missingId;
      }

      id = R.id.top_right_psp_view;
      View topRightPspView = ViewBindings.findChildViewById(rootView, id);
      if (topRightPspView == null) {
        break missingId;
      }

      // The cast requires a ShimmerFrameLayout root, the same type the other skeleton bindings
      // expect.
      return new ItemDashboardPspContentSkeletonBinding((ShimmerFrameLayout) rootView,
          bottomLeftPspView, bottomRightPspView, titlePspView, topLeftPspView, topRightPspView);
    }
    // For example, with top_left_psp_view missing, the three earlier lookups succeed, top_right is
    // skipped, and the message names top_left_psp_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
