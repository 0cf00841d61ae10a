/*
 * Wraps the view tree of the layout_dashboard_services_skeleton layout resource: a
 * ConstraintLayout root, two FrameLayout children and four plain-View children. inflate turns the
 * resource into views and calls bind. bind resolves the six ids in order and passes them, with the
 * cast root, to the private constructor. Unlike the plain View lookups, the two FrameLayout
 * lookups also require those children to be of that widget type.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class LayoutDashboardServicesSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed FrameLayout, so callers can use ViewGroup methods such as addView on it without a cast.
   */
  @NonNull
  public final FrameLayout offlineAppointmentBackView;

  @NonNull
  public final View offlineSkeleton1View;

  @NonNull
  public final View offlineSkeleton2View;

  @NonNull
  public final FrameLayout onlineConsultationBackView;

  @NonNull
  public final View onlineSkeleton1View;

  @NonNull
  public final View onlineSkeleton2View;

  /**
   * Parameter types run FrameLayout, View, View, FrameLayout, View, View; swapping the two
   * FrameLayout or any of the four View arguments would compile and bind the wrong views.
   */
  private LayoutDashboardServicesSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout offlineAppointmentBackView, @NonNull View offlineSkeleton1View,
      @NonNull View offlineSkeleton2View, @NonNull FrameLayout onlineConsultationBackView,
      @NonNull View onlineSkeleton1View, @NonNull View onlineSkeleton2View) {
    this.rootView = rootView;
    this.offlineAppointmentBackView = offlineAppointmentBackView;
    this.offlineSkeleton1View = offlineSkeleton1View;
    this.offlineSkeleton2View = offlineSkeleton2View;
    this.onlineConsultationBackView = onlineConsultationBackView;
    this.onlineSkeleton1View = onlineSkeleton1View;
    this.onlineSkeleton2View = onlineSkeleton2View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardServicesSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned detached and
    // without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardServicesSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; when attachToParent is true it must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dashboard_services_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardServicesSkeletonBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.offline_appointment_back_view;
      // findChildViewById is generic, so the FrameLayout type is checked at this assignment: a
      // child with this id of another view type throws ClassCastException instead of taking the
      // missing-view path.
      FrameLayout offlineAppointmentBackView = ViewBindings.findChildViewById(rootView, id);
      if (offlineAppointmentBackView == null) {
        break missingId;
      }

      id = R.id.offline_skeleton1_view;
      View offlineSkeleton1View = ViewBindings.findChildViewById(rootView, id);
      if (offlineSkeleton1View == null) {
        break missingId;
      }

      id = R.id.offline_skeleton2_view;
      View offlineSkeleton2View = ViewBindings.findChildViewById(rootView, id);
      if (offlineSkeleton2View == null) {
        break missingId;
      }

      id = R.id.online_consultation_back_view;
      FrameLayout onlineConsultationBackView = ViewBindings.findChildViewById(rootView, id);
      if (onlineConsultationBackView == null) {
        break missingId;
      }

      id = R.id.online_skeleton1_view;
      View onlineSkeleton1View = ViewBindings.findChildViewById(rootView, id);
      if (onlineSkeleton1View == null) {
        break missingId;
      }

      id = R.id.online_skeleton2_view;
      View onlineSkeleton2View = ViewBindings.findChildViewById(rootView, id);
      if (onlineSkeleton2View == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children were found; another root
      // type throws ClassCastException here.
      return new LayoutDashboardServicesSkeletonBinding((ConstraintLayout) rootView,
          offlineAppointmentBackView, offlineSkeleton1View, offlineSkeleton2View,
          onlineConsultationBackView, onlineSkeleton1View, onlineSkeleton2View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every offline view is present but online_consultation_back_view is absent, id
    // holds R.id.online_consultation_back_view and the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
