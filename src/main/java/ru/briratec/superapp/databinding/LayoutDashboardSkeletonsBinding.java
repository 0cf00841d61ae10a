/*
 * Binds the dashboard skeleton layout, whose root is a ShimmerFrameLayout, to typed final fields.
 * Both inflate methods produce the root and end in bind. An already inflated root can also be
 * passed to bind directly. bind looks up nine required descendants by id in the order written and
 * builds the binding only when every one is found; otherwise it throws.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.briratec.superapp.R;

public final class LayoutDashboardSkeletonsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot(), which narrows the ViewBinding return type to
   * ShimmerFrameLayout so callers need no cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout atlasTestsSkeletonLl;

  @NonNull
  public final View atlasTestsSkeletonTitleView;

  @NonNull
  public final LinearLayout checkupsSkeletonLl;

  @NonNull
  public final View checkupsSkeletonTitleView;

  @NonNull
  public final LinearLayout futureEventsSkeletonLl;

  @NonNull
  public final View futureEventsSkeletonTitleView;

  @NonNull
  public final View servicesSkeletonTitleView;

  @NonNull
  public final LinearLayout skeletonsLl;

  @NonNull
  public final LinearLayout storiesSkeletonLl;

  /**
   * Private: instances come only from bind, which checks every argument for null before calling.
   */
  private LayoutDashboardSkeletonsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout atlasTestsSkeletonLl, @NonNull View atlasTestsSkeletonTitleView,
      @NonNull LinearLayout checkupsSkeletonLl, @NonNull View checkupsSkeletonTitleView,
      @NonNull LinearLayout futureEventsSkeletonLl, @NonNull View futureEventsSkeletonTitleView,
      @NonNull View servicesSkeletonTitleView, @NonNull LinearLayout skeletonsLl,
      @NonNull LinearLayout storiesSkeletonLl) {
    this.rootView = rootView;
    this.atlasTestsSkeletonLl = atlasTestsSkeletonLl;
    this.atlasTestsSkeletonTitleView = atlasTestsSkeletonTitleView;
    this.checkupsSkeletonLl = checkupsSkeletonLl;
    this.checkupsSkeletonTitleView = checkupsSkeletonTitleView;
    this.futureEventsSkeletonLl = futureEventsSkeletonLl;
    this.futureEventsSkeletonTitleView = futureEventsSkeletonTitleView;
    this.servicesSkeletonTitleView = servicesSkeletonTitleView;
    this.skeletonsLl = skeletonsLl;
    this.storiesSkeletonLl = storiesSkeletonLl;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a parent and the caller
   * must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutDashboardSkeletonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardSkeletonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so the root's layout
    // params suit that parent, and the attach happens by hand below. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dashboard_skeletons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * The root must be a ShimmerFrameLayout; the cast at the end throws ClassCastException
   * otherwise, but only after all nine lookups succeed.
   */
  @NonNull
  public static LayoutDashboardSkeletonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.atlas_tests_skeleton_ll;
      // findChildViewById searches the descendants of rootView, so each id must sit below the
      // root. If checkups_skeleton_ll and stories_skeleton_ll were both absent, id would still
      // hold checkups_skeleton_ll when the block is left, since it is checked first.
      LinearLayout atlasTestsSkeletonLl = ViewBindings.findChildViewById(rootView, id);
      if (atlasTestsSkeletonLl == null) {
        break missingId;
      }

      id = R.id.atlas_tests_skeleton_title_view;
      View atlasTestsSkeletonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (atlasTestsSkeletonTitleView == null) {
        break missingId;
      }

      id = R.id.checkups_skeleton_ll;
      LinearLayout checkupsSkeletonLl = ViewBindings.findChildViewById(rootView, id);
      if (checkupsSkeletonLl == null) {
        break missingId;
      }

      id = R.id.checkups_skeleton_title_view;
      View checkupsSkeletonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (checkupsSkeletonTitleView == null) {
        break missingId;
      }

      id = R.id.future_events_skeleton_ll;
      LinearLayout futureEventsSkeletonLl = ViewBindings.findChildViewById(rootView, id);
      if (futureEventsSkeletonLl == null) {
        break missingId;
      }

      id = R.id.future_events_skeleton_title_view;
      View futureEventsSkeletonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (futureEventsSkeletonTitleView == null) {
        break missingId;
      }

      id = R.id.services_skeleton_title_view;
      View servicesSkeletonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (servicesSkeletonTitleView == null) {
        break missingId;
      }

      id = R.id.skeletons_ll;
      LinearLayout skeletonsLl = ViewBindings.findChildViewById(rootView, id);
      if (skeletonsLl == null) {
        break missingId;
      }

      id = R.id.stories_skeleton_ll;
      LinearLayout storiesSkeletonLl = ViewBindings.findChildViewById(rootView, id);
      if (storiesSkeletonLl == null) {
        break missingId;
      }

      return new LayoutDashboardSkeletonsBinding((ShimmerFrameLayout) rootView,
          atlasTestsSkeletonLl, atlasTestsSkeletonTitleView, checkupsSkeletonLl,
          checkupsSkeletonTitleView, futureEventsSkeletonLl, futureEventsSkeletonTitleView,
          servicesSkeletonTitleView, skeletonsLl, storiesSkeletonLl);
    }
    // getResourceName returns "package:type/entry", so a missing stories_skeleton_ll gives
    // "Missing required view with ID: ru.briratec.superapp:id/stories_skeleton_ll".
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null result, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
