package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

/**
 * A view binding class for the layout/light_psp_dashboard_skeleton.xml.
 * This class simplifies working with layout files, making it easy to access layout properties.
 *
 * @see ViewBinding
 */
public final class LightPspDashboardSkeletonBinding implements ViewBinding {
  /**
   * Kept as a ConstraintLayout so getRoot needs no cast. loadingRootLayout points to this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

    /**
     * The Skeleton button for the light PSP consultations section.
     */
    @NonNull
  public final View lightPspConsultationsButtonSkeleton;

    /**
     * The Skeleton title for the light PSP consultations section.
     */
    @NonNull
  public final View lightPspConsultationsTitleSkeleton;

    /**
     * The Skeleton item for the light PSP courses section
     */
    @NonNull
  public final View lightPspCoursesItemSkeleton;

    /**
     * The Skeleton title for the light PSP courses section
     */
    @NonNull
  public final View lightPspCoursesTitleSkeleton;

    /**
     * The Skeleton item for the first section of the light PSP.
     */
    @NonNull
  public final View lightPspFirstItemSkeleton;

    /**
     * The Skeleton item for the health monitor section of the light PSP.
     */
    @NonNull
  public final View lightPspHealthMonitorItemSkeleton;

    /**
     * The Skeleton item for the health monitor statistics section of the light PSP.
     */
    @NonNull
  public final View lightPspHealthMonitorStatisticsItemSkeleton;

    /**
     * The Skeleton title for the health monitor section of the light PSP.
     */
    @NonNull
  public final View lightPspHealthMonitorTitleSkeleton;

    /**
     * The Skeleton image for the light PSP.
     */
    @NonNull
  public final View lightPspImageSkeleton;

    /**
     * The Skeleton item for the left consultations section of the light PSP.
     */
    @NonNull
  public final View lightPspLeftConsultationsItemSkeleton;

    /**
     * The Skeleton name of the light PSP
     */
    @NonNull
  public final View lightPspNameSkeleton;

    /**
     * The Skeleton item for the right consultations section of the light PSP.
     */
    @NonNull
  public final View lightPspRightConsultationsItemSkeleton;

    /**
     * The Skeleton background for the second section of the light PSP.
     */
    @NonNull
  public final View lightPspSecondBackgroundSkeleton;

    /**
     * The Skeleton subname for the light PSP.
     */
    @NonNull
  public final View lightPspSubnameSkeleton;

    /**
     * The root layout for the loading state of the light PSP dashboard.
     */
    @NonNull
  public final ConstraintLayout loadingRootLayout;

  /**
   * Thirteen consecutive parameters are plain Views, so a call with two arguments swapped compiles
   * without error and silently binds the wrong skeleton views. The argument order must match the
   * field order exactly.
   */
  private LightPspDashboardSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lightPspConsultationsButtonSkeleton,
      @NonNull View lightPspConsultationsTitleSkeleton, @NonNull View lightPspCoursesItemSkeleton,
      @NonNull View lightPspCoursesTitleSkeleton, @NonNull View lightPspFirstItemSkeleton,
      @NonNull View lightPspHealthMonitorItemSkeleton,
      @NonNull View lightPspHealthMonitorStatisticsItemSkeleton,
      @NonNull View lightPspHealthMonitorTitleSkeleton, @NonNull View lightPspImageSkeleton,
      @NonNull View lightPspLeftConsultationsItemSkeleton, @NonNull View lightPspNameSkeleton,
      @NonNull View lightPspRightConsultationsItemSkeleton,
      @NonNull View lightPspSecondBackgroundSkeleton, @NonNull View lightPspSubnameSkeleton,
      @NonNull ConstraintLayout loadingRootLayout) {
    this.rootView = rootView;
    this.lightPspConsultationsButtonSkeleton = lightPspConsultationsButtonSkeleton;
    this.lightPspConsultationsTitleSkeleton = lightPspConsultationsTitleSkeleton;
    this.lightPspCoursesItemSkeleton = lightPspCoursesItemSkeleton;
    this.lightPspCoursesTitleSkeleton = lightPspCoursesTitleSkeleton;
    this.lightPspFirstItemSkeleton = lightPspFirstItemSkeleton;
    this.lightPspHealthMonitorItemSkeleton = lightPspHealthMonitorItemSkeleton;
    this.lightPspHealthMonitorStatisticsItemSkeleton = lightPspHealthMonitorStatisticsItemSkeleton;
    this.lightPspHealthMonitorTitleSkeleton = lightPspHealthMonitorTitleSkeleton;
    this.lightPspImageSkeleton = lightPspImageSkeleton;
    this.lightPspLeftConsultationsItemSkeleton = lightPspLeftConsultationsItemSkeleton;
    this.lightPspNameSkeleton = lightPspNameSkeleton;
    this.lightPspRightConsultationsItemSkeleton = lightPspRightConsultationsItemSkeleton;
    this.lightPspSecondBackgroundSkeleton = lightPspSecondBackgroundSkeleton;
    this.lightPspSubnameSkeleton = lightPspSubnameSkeleton;
    this.loadingRootLayout = loadingRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code LightPspDashboardSkeletonBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @return A new instance of {@code LightPspDashboardSkeletonBinding}.
   */
  @NonNull
  public static LightPspDashboardSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code LightPspDashboardSkeletonBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @param parent The parent ViewGroup that the inflated layout will be attached to.
   * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
   * @return A new instance of {@code LightPspDashboardSkeletonBinding}.
   */
  @NonNull
  public static LightPspDashboardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root rather than the parent is returned. parent
    // is used only to build its layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.light_psp_dashboard_skeleton, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code LightPspDashboardSkeletonBinding}.
   *
   * @param rootView The root {@link View} of the layout.
   * @return A new instance of {@code LightPspDashboardSkeletonBinding} bound to the {@link View}.
   * @throws NullPointerException if the {@link View} lacks a required child view.
   */
  @NonNull
  public static LightPspDashboardSkeletonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Every child is typed View, so only presence is checked, never the widget kind. A skeleton
    // placeholder can be any view class without breaking bind.
    missingId: {
      // The lookup order decides which ID is named when several are missing. Only the first
      // missing one is ever reported, because the block exits at the first null.
      id = R.id.light_psp_consultations_button_skeleton;
      View lightPspConsultationsButtonSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspConsultationsButtonSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_consultations_title_skeleton;
      View lightPspConsultationsTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspConsultationsTitleSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_courses_item_skeleton;
      View lightPspCoursesItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspCoursesItemSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_courses_title_skeleton;
      View lightPspCoursesTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspCoursesTitleSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_first_item_skeleton;
      View lightPspFirstItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspFirstItemSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_health_monitor_item_skeleton;
      View lightPspHealthMonitorItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspHealthMonitorItemSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_health_monitor_statistics_item_skeleton;
      View lightPspHealthMonitorStatisticsItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspHealthMonitorStatisticsItemSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_health_monitor_title_skeleton;
      View lightPspHealthMonitorTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspHealthMonitorTitleSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_image_skeleton;
      View lightPspImageSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspImageSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_left_consultations_item_skeleton;
      View lightPspLeftConsultationsItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspLeftConsultationsItemSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_name_skeleton;
      View lightPspNameSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspNameSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_right_consultations_item_skeleton;
      View lightPspRightConsultationsItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspRightConsultationsItemSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_second_background_skeleton;
      View lightPspSecondBackgroundSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspSecondBackgroundSkeleton == null) {
        break missingId;
      }

      id = R.id.light_psp_subname_skeleton;
      View lightPspSubnameSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lightPspSubnameSkeleton == null) {
        break missingId;
      }

      // loadingRootLayout is the root itself, not found by ID, so it cannot be missing. The cast
      // throws ClassCastException when the root is not a ConstraintLayout, and that is only
      // reached after all fourteen children were found.
      ConstraintLayout loadingRootLayout = (ConstraintLayout) rootView;

      // The same root is passed twice: once as the private root and once as the public
      // loadingRootLayout.
      return new LightPspDashboardSkeletonBinding((ConstraintLayout) rootView,
          lightPspConsultationsButtonSkeleton, lightPspConsultationsTitleSkeleton,
          lightPspCoursesItemSkeleton, lightPspCoursesTitleSkeleton, lightPspFirstItemSkeleton,
          lightPspHealthMonitorItemSkeleton, lightPspHealthMonitorStatisticsItemSkeleton,
          lightPspHealthMonitorTitleSkeleton, lightPspImageSkeleton,
          lightPspLeftConsultationsItemSkeleton, lightPspNameSkeleton,
          lightPspRightConsultationsItemSkeleton, lightPspSecondBackgroundSkeleton,
          lightPspSubnameSkeleton, loadingRootLayout);
    }
    // id still holds the ID from the lookup that returned null. It is resolved to its full
    // resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
