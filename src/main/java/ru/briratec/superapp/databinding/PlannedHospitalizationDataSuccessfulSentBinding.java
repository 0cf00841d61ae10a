/*
 * Wraps the planned_hospitalization_data_successful_sent layout so callers reach its title,
 * subtitle, success button and top line through typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each required
 * child by ID, casts the root to CoordinatorLayout and builds the immutable holder. If a child is
 * absent, bind stops at the first missing one and throws with that ID's resource name, so a
 * binding is never created with a null field.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class PlannedHospitalizationDataSuccessfulSentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialButton successBtn;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View topLine;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private PlannedHospitalizationDataSuccessfulSentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView subtitle, @NonNull MaterialButton successBtn,
      @NonNull MaterialTextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.successBtn = successBtn;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlannedHospitalizationDataSuccessfulSentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlannedHospitalizationDataSuccessfulSentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // parameters. The view is added by hand below, and the inflated root, not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.planned_hospitalization_data_successful_sent, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlannedHospitalizationDataSuccessfulSentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.success_btn;
      MaterialButton successBtn = ViewBindings.findChildViewById(rootView, id);
      if (successBtn == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new PlannedHospitalizationDataSuccessfulSentBinding((CoordinatorLayout) rootView,
          subtitle, successBtn, title, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
