/*
 * Holds typed references to the views of a bottom-sheet confirmation layout whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind. bind checks five children in a fixed
 * order and builds the holder only when all are present. Otherwise it throws with the resource
 * name of the first one that is missing.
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

public final class DialogBottomSheetTreatmentSchemeConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower CoordinatorLayout type, so callers can use it without a
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView cancelTv;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ProgressButtonView successBtn;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View topLine;

  private DialogBottomSheetTreatmentSchemeConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView cancelTv, @NonNull MaterialTextView description,
      @NonNull ProgressButtonView successBtn, @NonNull MaterialTextView title,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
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
  public static DialogBottomSheetTreatmentSchemeConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the call return the inflated root itself rather than
   * parent, which is what bind needs. parent still supplies layout parameters. addView then
   * attaches the root only on request, and a null parent with attachToParent true fails there.
   */
  @NonNull
  public static DialogBottomSheetTreatmentSchemeConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_treatment_scheme_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only below rootView, so none of the five IDs can match
   * the root itself. For example, if both cancel_tv and title are absent, the exception names
   * cancel_tv because it is checked first.
   */
  @NonNull
  public static DialogBottomSheetTreatmentSchemeConfirmationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      MaterialTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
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

      // Reached only when all five lookups returned a view. The cast requires the root to be a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new DialogBottomSheetTreatmentSchemeConfirmationBinding((CoordinatorLayout) rootView,
          cancelTv, description, successBtn, title, topLine);
    }
    // Turns the numeric ID into a readable name, e.g. "ru.briratec.superapp:id/cancel_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
