/*
 * Binds the loading placeholder for a course card: a ShimmerFrameLayout, from the Facebook Shimmer
 * library, whose children are plain placeholder views for the background, title, content source,
 * article count and progress circle. inflate builds item_course_skeleton and passes it to bind,
 * which requires all five placeholders and throws for the first one missing. loadingRootLayout is
 * the root itself, so it and getRoot return the same object. Because the placeholders are typed as
 * View, any view class may carry those IDs in the layout.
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

public final class ItemCourseSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as plain View, so a placeholder can be any view class in the layout without a change
   * here.
   */
  @NonNull
  public final View courseArticleCountSkeleton;

  @NonNull
  public final View courseBackgroundSkeleton;

  @NonNull
  public final View courseContentSourceSkeleton;

  @NonNull
  public final View courseTitleSkeleton;

  /**
   * Same instance as the root; it is given its own field so the shimmer container can be reached
   * by this name as well as through getRoot.
   */
  @NonNull
  public final ShimmerFrameLayout loadingRootLayout;

  @NonNull
  public final View progressCircleSkeleton;

  private ItemCourseSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View courseArticleCountSkeleton, @NonNull View courseBackgroundSkeleton,
      @NonNull View courseContentSourceSkeleton, @NonNull View courseTitleSkeleton,
      @NonNull ShimmerFrameLayout loadingRootLayout, @NonNull View progressCircleSkeleton) {
    this.rootView = rootView;
    this.courseArticleCountSkeleton = courseArticleCountSkeleton;
    this.courseBackgroundSkeleton = courseBackgroundSkeleton;
    this.courseContentSourceSkeleton = courseContentSourceSkeleton;
    this.courseTitleSkeleton = courseTitleSkeleton;
    this.loadingRootLayout = loadingRootLayout;
    this.progressCircleSkeleton = progressCircleSkeleton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the shimmer root itself and bind
    // searches the right tree; addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.item_course_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSkeletonBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break reports the first missing placeholder in this
    // order, for example course_background_skeleton before course_title_skeleton.
    missingId: {
      id = R.id.course_article_count_skeleton;
      View courseArticleCountSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (courseArticleCountSkeleton == null) {
        break missingId;
      }

      id = R.id.course_background_skeleton;
      View courseBackgroundSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (courseBackgroundSkeleton == null) {
        break missingId;
      }

      id = R.id.course_content_source_skeleton;
      View courseContentSourceSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (courseContentSourceSkeleton == null) {
        break missingId;
      }

      id = R.id.course_title_skeleton;
      View courseTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleSkeleton == null) {
        break missingId;
      }

      // The root is cast here, between lookups, without touching id; a root that is not a
      // ShimmerFrameLayout fails with ClassCastException rather than the missing-view error.
      ShimmerFrameLayout loadingRootLayout = (ShimmerFrameLayout) rootView;

      id = R.id.progress_circle_skeleton;
      View progressCircleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (progressCircleSkeleton == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and loadingRootLayout always refer to the
      // same layout.
      return new ItemCourseSkeletonBinding((ShimmerFrameLayout) rootView,
          courseArticleCountSkeleton, courseBackgroundSkeleton, courseContentSourceSkeleton,
          courseTitleSkeleton, loadingRootLayout, progressCircleSkeleton);
    }
    // Converts the stored numeric ID into its resource name so the message identifies the missing
    // placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
