/*
 * Wraps the LinearLayout inflated from item_light_psp_dashboard_health_monitor, holding an error
 * view, a RecyclerView, two text views and a nested skeleton binding. bind finds each child by id
 * in declaration order and throws on the first one missing. The loading skeleton is an included
 * layout: it is found as a plain View and then wrapped by
 * ItemLightPspHealthMonitorSkeletonBinding.bind. The outer holder therefore exposes the skeleton's
 * own binding rather than its raw view.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemLightPspDashboardHealthMonitorBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorUpdateView errorView;

  @NonNull
  public final RecyclerView healthMonitorRv;

  @NonNull
  public final MaterialTextView healthMonitoringTv;

  /**
   * The binding of the included skeleton layout, built in bind from the view found under
   * R.id.loading_skeleton.
   */
  @NonNull
  public final ItemLightPspHealthMonitorSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialTextView statisticsTv;

  private ItemLightPspDashboardHealthMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorUpdateView errorView, @NonNull RecyclerView healthMonitorRv,
      @NonNull MaterialTextView healthMonitoringTv,
      @NonNull ItemLightPspHealthMonitorSkeletonBinding loadingSkeleton,
      @NonNull MaterialTextView statisticsTv) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.healthMonitorRv = healthMonitorRv;
    this.healthMonitoringTv = healthMonitoringTv;
    this.loadingSkeleton = loadingSkeleton;
    this.statisticsTv = statisticsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspDashboardHealthMonitorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspDashboardHealthMonitorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned because attachToRoot is false. Attaching happens only through
    // the addView below when attachToParent is set.
    View root = inflater.inflate(R.layout.item_light_psp_dashboard_health_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspDashboardHealthMonitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.health_monitor_rv;
      RecyclerView healthMonitorRv = ViewBindings.findChildViewById(rootView, id);
      if (healthMonitorRv == null) {
        break missingId;
      }

      id = R.id.health_monitoring_tv;
      MaterialTextView healthMonitoringTv = ViewBindings.findChildViewById(rootView, id);
      if (healthMonitoringTv == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      // This lookup uses View instead of a concrete type because the id marks the included
      // layout's root, whose children the nested binding resolves itself.
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      // The nested bind runs before statistics_tv is checked. If it throws, the outer lookup stops
      // there and the error comes from the nested binding instead.
      ItemLightPspHealthMonitorSkeletonBinding binding_loadingSkeleton = ItemLightPspHealthMonitorSkeletonBinding.bind(loadingSkeleton);

      id = R.id.statistics_tv;
      MaterialTextView statisticsTv = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTv == null) {
        break missingId;
      }

      return new ItemLightPspDashboardHealthMonitorBinding((LinearLayout) rootView, errorView,
          healthMonitorRv, healthMonitoringTv, binding_loadingSkeleton, statisticsTv);
    }
    // Reached only by a break. The message uses the entry name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
