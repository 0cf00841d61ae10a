/*
 * Holds typed references to the views of the activity_light_psp_health_monitor_statistics layout,
 * whose root is a ConstraintLayout. That layout has a month picker, two cards each with a title
 * and description, a content group, a progress indicator, an error view and a toolbar. Both
 * inflate overloads converge on bind, which finds fifteen views by id and refuses to build the
 * object unless all of them exist. After that the object only hands out the same views and the
 * root.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

/**
 * Instances come only from bind; all sixteen fields are final and set once, so the object reflects
 * the hierarchy that existed at bind time.
 */
public final class ActivityLightPspHealthMonitorStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper, bound like any other view; it is commonly used to toggle
   * visibility of its referenced views as one unit.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final MaterialCardView healthDiaryCv;

  @NonNull
  public final MaterialTextView healthDiaryDescription;

  @NonNull
  public final MaterialTextView healthDiaryTitle;

  @NonNull
  public final MaterialCardView healthIndicatorsCv;

  @NonNull
  public final MaterialTextView healthIndicatorsDescription;

  @NonNull
  public final MaterialTextView healthIndicatorsTitle;

  /**
   * monthEt, monthTil and monthTv are three separate lookups with three ids; each must be present
   * for bind to succeed, even though they serve the same month choice.
   */
  @NonNull
  public final MaterialAutoCompleteTextView monthEt;

  @NonNull
  public final TextInputLayout monthTil;

  @NonNull
  public final MaterialTextView monthTv;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialTextView statisticsTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLightPspHealthMonitorStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull View dividerView, @NonNull FullscreenErrorView errorView,
      @NonNull MaterialCardView healthDiaryCv, @NonNull MaterialTextView healthDiaryDescription,
      @NonNull MaterialTextView healthDiaryTitle, @NonNull MaterialCardView healthIndicatorsCv,
      @NonNull MaterialTextView healthIndicatorsDescription,
      @NonNull MaterialTextView healthIndicatorsTitle,
      @NonNull MaterialAutoCompleteTextView monthEt, @NonNull TextInputLayout monthTil,
      @NonNull MaterialTextView monthTv, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialTextView statisticsTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.dividerView = dividerView;
    this.errorView = errorView;
    this.healthDiaryCv = healthDiaryCv;
    this.healthDiaryDescription = healthDiaryDescription;
    this.healthDiaryTitle = healthDiaryTitle;
    this.healthIndicatorsCv = healthIndicatorsCv;
    this.healthIndicatorsDescription = healthIndicatorsDescription;
    this.healthIndicatorsTitle = healthIndicatorsTitle;
    this.monthEt = monthEt;
    this.monthTil = monthTil;
    this.monthTv = monthTv;
    this.progress = progress;
    this.statisticsTitle = statisticsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightPspHealthMonitorStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightPspHealthMonitorStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; the
    // parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_light_psp_health_monitor_statistics, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned root as bind's input; a true flag with a null
      // parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightPspHealthMonitorStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups search below the root, so views nested inside cards or text input layouts are
    // found as readily as direct children.
    missingId: {
      // id is reassigned before each lookup. If, say, health_diary_title is missing, the first
      // five lookups succeed and id is R.id.health_diary_title on leaving the block.
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.error_view;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.health_diary_cv;
      MaterialCardView healthDiaryCv = ViewBindings.findChildViewById(rootView, id);
      if (healthDiaryCv == null) {
        break missingId;
      }

      id = R.id.health_diary_description;
      MaterialTextView healthDiaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (healthDiaryDescription == null) {
        break missingId;
      }

      id = R.id.health_diary_title;
      MaterialTextView healthDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthDiaryTitle == null) {
        break missingId;
      }

      id = R.id.health_indicators_cv;
      MaterialCardView healthIndicatorsCv = ViewBindings.findChildViewById(rootView, id);
      if (healthIndicatorsCv == null) {
        break missingId;
      }

      id = R.id.health_indicators_description;
      MaterialTextView healthIndicatorsDescription = ViewBindings.findChildViewById(rootView, id);
      if (healthIndicatorsDescription == null) {
        break missingId;
      }

      id = R.id.health_indicators_title;
      MaterialTextView healthIndicatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthIndicatorsTitle == null) {
        break missingId;
      }

      id = R.id.month_et;
      MaterialAutoCompleteTextView monthEt = ViewBindings.findChildViewById(rootView, id);
      if (monthEt == null) {
        break missingId;
      }

      id = R.id.month_til;
      TextInputLayout monthTil = ViewBindings.findChildViewById(rootView, id);
      if (monthTil == null) {
        break missingId;
      }

      id = R.id.month_tv;
      MaterialTextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statistics_title;
      MaterialTextView statisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new ActivityLightPspHealthMonitorStatisticsBinding((ConstraintLayout) rootView,
          contentGroup, dividerView, errorView, healthDiaryCv, healthDiaryDescription,
          healthDiaryTitle, healthIndicatorsCv, healthIndicatorsDescription, healthIndicatorsTitle,
          monthEt, monthTil, monthTv, progress, statisticsTitle, toolbar);
    }
    // Turns the id left by the failed step into its package:type/entry resource name, so the
    // exception names the specific absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
