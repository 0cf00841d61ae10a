/*
 * Binds the views of a bottom-sheet layout, rooted in a CoordinatorLayout, to typed final fields.
 * inflate builds the view tree from R.layout.dialog_bottom_sheet_too_short_treatment_scheme_period
 * and passes its root to bind. bind looks up five children by ID and either returns a new holder
 * or throws. The one-argument inflate delegates to the three-argument form, so every instance is
 * made by bind through the private constructor.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class DialogBottomSheetTooShortTreatmentSchemePeriodBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView backTv;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ProgressButtonView successBtn;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View topLine;

  private DialogBottomSheetTooShortTreatmentSchemePeriodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView backTv, @NonNull MaterialTextView description,
      @NonNull ProgressButtonView successBtn, @NonNull MaterialTextView title,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.description = description;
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
  public static DialogBottomSheetTooShortTreatmentSchemePeriodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so the call returns the layout's own
   * root rather than the parent, and bind receives that root. Attaching is done separately through
   * addView. When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogBottomSheetTooShortTreatmentSchemePeriodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_too_short_treatment_scheme_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The constructor is called only from here, after every lookup succeeds, so a returned binding
   * holds no null views. The order back_tv, description, success_btn, title, top_line decides
   * which ID the message names when several views are missing.
   */
  @NonNull
  public static DialogBottomSheetTooShortTreatmentSchemePeriodBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws.
    int id;
    missingId: {
      id = R.id.back_tv;
      MaterialTextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.success_btn;
      ProgressButtonView successBtn = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root type fails here
      // with a ClassCastException, even after all five lookups have passed.
      return new DialogBottomSheetTooShortTreatmentSchemePeriodBinding((CoordinatorLayout) rootView,
          backTv, description, successBtn, title, topLine);
    }
    // Gives the full name for the message, such as "ru.briratec.superapp:id/back_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
