/*
 * Binds the view_marker_chart layout, a MaterialCardView root with four MaterialTextView children
 * exposed as dateTv, stepsCountTv, stepsTv and totalTv. inflate creates the tree and passes its
 * root to bind. bind checks the four ids in a fixed order, date_tv, steps_count_tv, steps_tv,
 * total_tv, and stops at the first one not found. The private constructor runs only when all four
 * resolve, so every field of a returned binding is non-null.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewMarkerChartBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView dateTv;

  @NonNull
  public final MaterialTextView stepsCountTv;

  @NonNull
  public final MaterialTextView stepsTv;

  @NonNull
  public final MaterialTextView totalTv;

  /**
   * Stores references to views already present under rootView; the binding creates no views of its
   * own.
   */
  private ViewMarkerChartBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView dateTv, @NonNull MaterialTextView stepsCountTv,
      @NonNull MaterialTextView stepsTv, @NonNull MaterialTextView totalTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.stepsCountTv = stepsCountTv;
    this.stepsTv = stepsTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attachment depends on attachToParent alone; the parent is still passed
    // so the card's layout params match it.
    View root = inflater.inflate(R.layout.view_marker_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_tv;
      MaterialTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.steps_count_tv;
      MaterialTextView stepsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stepsCountTv == null) {
        break missingId;
      }

      id = R.id.steps_tv;
      MaterialTextView stepsTv = ViewBindings.findChildViewById(rootView, id);
      if (stepsTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      MaterialTextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so bind accepts only a tree whose root has that
      // type.
      return new ViewMarkerChartBinding((MaterialCardView) rootView, dateTv, stepsCountTv, stepsTv,
          totalTv);
    }
    // Example: with date_tv and steps_count_tv present but steps_tv absent, the block exits before
    // total_tv is checked and the message names steps_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
