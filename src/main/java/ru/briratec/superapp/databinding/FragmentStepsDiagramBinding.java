/*
 * Holds typed references to the views of the step-diagram screen so callers can reach them without
 * repeated id lookups. Either inflate method builds the layout's view tree and passes its root to
 * bind. bind looks up each of the ten required descendants by id in a fixed order and creates the
 * instance only when all of them are found. At the first absent view it stops and throws with that
 * view's resource name. Every field is final and set once in the private constructor, so an
 * instance refers to exactly one inflated tree.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui_modules.stepcounter.ui.view.PeriodOfTimeTabLayoutView;

public final class FragmentStepsDiagramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView currentPeriod;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView nextPeriodBtn;

  @NonNull
  public final ImageView previousPeriodBtn;

  @NonNull
  public final MaterialButton refreshStepsBtn;

  @NonNull
  public final TextView refreshStepsBtnTitle;

  @NonNull
  public final ImageView refreshStepsIcon;

  @NonNull
  public final PeriodOfTimeTabLayoutView tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentStepsDiagramBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart chart,
      @NonNull TextView currentPeriod, @NonNull View dividerView, @NonNull ImageView nextPeriodBtn,
      @NonNull ImageView previousPeriodBtn, @NonNull MaterialButton refreshStepsBtn,
      @NonNull TextView refreshStepsBtnTitle, @NonNull ImageView refreshStepsIcon,
      @NonNull PeriodOfTimeTabLayoutView tabs, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.chart = chart;
    this.currentPeriod = currentPeriod;
    this.dividerView = dividerView;
    this.nextPeriodBtn = nextPeriodBtn;
    this.previousPeriodBtn = previousPeriodBtn;
    this.refreshStepsBtn = refreshStepsBtn;
    this.refreshStepsBtnTitle = refreshStepsBtnTitle;
    this.refreshStepsIcon = refreshStepsIcon;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepsDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build root layout params from and the root stays
    // detached; the caller must add it to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepsDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is done separately so that bind receives the layout root rather than the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_steps_diagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepsDiagramBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // throw; only when all ten are found is the return reached.
    missingId: {
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.current_period;
      TextView currentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (currentPeriod == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.next_period_btn;
      ImageView nextPeriodBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextPeriodBtn == null) {
        break missingId;
      }

      id = R.id.previous_period_btn;
      ImageView previousPeriodBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousPeriodBtn == null) {
        break missingId;
      }

      id = R.id.refresh_steps_btn;
      MaterialButton refreshStepsBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshStepsBtn == null) {
        break missingId;
      }

      id = R.id.refresh_steps_btn_title;
      TextView refreshStepsBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (refreshStepsBtnTitle == null) {
        break missingId;
      }

      id = R.id.refresh_steps_icon;
      ImageView refreshStepsIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshStepsIcon == null) {
        break missingId;
      }

      id = R.id.tabs;
      PeriodOfTimeTabLayoutView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentStepsDiagramBinding((ConstraintLayout) rootView, chart, currentPeriod,
          dividerView, nextPeriodBtn, previousPeriodBtn, refreshStepsBtn, refreshStepsBtnTitle,
          refreshStepsIcon, tabs, toolbar);
    }
    // Example: if only the toolbar is absent, id still equals R.id.toolbar, and the message ends
    // with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
