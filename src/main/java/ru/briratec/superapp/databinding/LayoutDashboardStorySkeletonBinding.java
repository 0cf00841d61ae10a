/*
 * Binds the story skeleton layout, a FrameLayout root holding two required views, to typed final
 * fields. inflate builds the layout and hands the root to bind. bind looks up both ids in turn and
 * throws, naming the first one missing. Otherwise it wraps the root and the two views in a new
 * instance.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class LayoutDashboardStorySkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View skeleton1View;

  @NonNull
  public final View skeleton2View;

  private LayoutDashboardStorySkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull View skeleton1View, @NonNull View skeleton2View) {
    this.rootView = rootView;
    this.skeleton1View = skeleton1View;
    this.skeleton2View = skeleton2View;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardStorySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardStorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; the root is added by hand below. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_dashboard_story_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardStorySkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // skeleton1_view is checked before skeleton2_view, so if both are missing the error names
      // skeleton1_view.
      id = R.id.skeleton1_view;
      View skeleton1View = ViewBindings.findChildViewById(rootView, id);
      if (skeleton1View == null) {
        break missingId;
      }

      id = R.id.skeleton2_view;
      View skeleton2View = ViewBindings.findChildViewById(rootView, id);
      if (skeleton2View == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups; a root that is not a FrameLayout throws
      // ClassCastException.
      return new LayoutDashboardStorySkeletonBinding((FrameLayout) rootView, skeleton1View,
          skeleton2View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
