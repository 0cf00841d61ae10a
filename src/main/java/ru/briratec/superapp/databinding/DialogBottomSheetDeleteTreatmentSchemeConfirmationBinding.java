/*
 * Typed access to the views of the delete-treatment-scheme confirmation bottom sheet. Either
 * inflate method loads the layout and passes its root to bind. bind looks up each required child
 * by id and throws if one is absent; only then does the private constructor store the references.
 * Every field is set once, so a binding stays tied to the one view tree it was built from.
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

public final class DialogBottomSheetDeleteTreatmentSchemeConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView cancelTv;

  @NonNull
  public final MaterialButton successBtn;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View topLine;

  private DialogBottomSheetDeleteTreatmentSchemeConfirmationBinding(
      @NonNull CoordinatorLayout rootView, @NonNull MaterialTextView cancelTv,
      @NonNull MaterialButton successBtn, @NonNull MaterialTextView title,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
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
  public static DialogBottomSheetDeleteTreatmentSchemeConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDeleteTreatmentSchemeConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // inflated root is what gets bound; attaching happens separately below. Requesting attachment
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_delete_treatment_scheme_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDeleteTreatmentSchemeConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break from this labeled block skips the constructor with id still set to the failed
    // lookup; if success_btn alone is absent, the break happens with id equal to R.id.success_btn.
    missingId: {
      id = R.id.cancel_tv;
      MaterialTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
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

      return new DialogBottomSheetDeleteTreatmentSchemeConfirmationBinding((CoordinatorLayout) rootView,
          cancelTv, successBtn, title, topLine);
    }
    // The resulting name has the form package:id/entry and covers only the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
