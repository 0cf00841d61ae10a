/*
 * Holds typed references to the views of the fragment_courses_list layout, whose root is a
 * ConstraintLayout. inflate builds the tree, then bind looks up five children by ID, and the
 * private constructor stores them together with the root. bind stops at the first missing child
 * with a NullPointerException naming its ID, so a returned binding has every field set. The two
 * RecyclerViews, coursesRv and coursesSkeletonRv, are found independently, and bind checks both.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentCoursesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView coursesRv;

  @NonNull
  public final RecyclerView coursesSkeletonRv;

  /**
   * This field is typed only as View, so any widget under divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentCoursesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView coursesRv, @NonNull RecyclerView coursesSkeletonRv,
      @NonNull View dividerView, @NonNull FullscreenErrorView fullscreenEv,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.coursesRv = coursesRv;
    this.coursesSkeletonRv = coursesSkeletonRv;
    this.dividerView = dividerView;
    this.fullscreenEv = fullscreenEv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching happens below. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_courses_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.courses_rv;
      RecyclerView coursesRv = ViewBindings.findChildViewById(rootView, id);
      if (coursesRv == null) {
        break missingId;
      }

      id = R.id.courses_skeleton_rv;
      RecyclerView coursesSkeletonRv = ViewBindings.findChildViewById(rootView, id);
      if (coursesSkeletonRv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all five lookups succeed.
      return new FragmentCoursesListBinding((ConstraintLayout) rootView, coursesRv,
          coursesSkeletonRv, dividerView, fullscreenEv, toolbar);
    }
    // id still holds the ID that failed, for example R.id.divider_view when the first two lists
    // were found, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
