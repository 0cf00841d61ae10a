/*
 * Binds a period tab layout whose root is a FrameLayout holding four TextViews and a FrameLayout
 * named select. inflate builds the view detached, adds it to a parent only on request, then calls
 * bind, which finds each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewPeriodOfTimeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView month;

  @NonNull
  public final FrameLayout select;

  @NonNull
  public final TextView sixMonth;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView year;

  private ViewPeriodOfTimeTabLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView month,
      @NonNull FrameLayout select, @NonNull TextView sixMonth, @NonNull TextView week,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.month = month;
    this.select = select;
    this.sixMonth = sixMonth;
    this.week = week;
    this.year = year;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater generates no container layout
   * params for the root.
   */
  @NonNull
  public static ViewPeriodOfTimeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPeriodOfTimeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params for that
    // parent type without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_period_of_time_tab_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPeriodOfTimeTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.select;
      FrameLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.six_month;
      TextView sixMonth = ViewBindings.findChildViewById(rootView, id);
      if (sixMonth == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type raises
      // ClassCastException here, after all five child lookups have passed.
      return new ViewPeriodOfTimeTabLayoutBinding((FrameLayout) rootView, month, select, sixMonth,
          week, year);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
