/*
 * Wraps the dialog_bottom_sheet_add_treatment_scheme_to_pillbox layout, whose root is a
 * ConstraintLayout holding a description, two buttons, a title and a top line. inflate builds the
 * tree and passes it to bind. bind finds each required child in order and throws on the first
 * absent one. Unlike the other children, rootLayout is not looked up: it is the root view itself,
 * so rootLayout and getRoot refer to one object.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogBottomSheetAddTreatmentSchemeToPillboxBinding implements ViewBinding {
  /**
   * Same object as rootLayout. Both come from casting the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialButton notNowBtn;

  @NonNull
  public final MaterialButton okBtn;

  /**
   * Filled from rootView rather than by an id lookup, so no missing-view error can come from this
   * field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final View topLine;

  private DialogBottomSheetAddTreatmentSchemeToPillboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull MaterialButton notNowBtn,
      @NonNull MaterialButton okBtn, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.notNowBtn = notNowBtn;
    this.okBtn = okBtn;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAddTreatmentSchemeToPillboxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAddTreatmentSchemeToPillboxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and attaching is done explicitly below. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_add_treatment_scheme_to_pillbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAddTreatmentSchemeToPillboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. For example,
    // if ok_btn is absent, the error names ok_btn and title_tv and top_line are never searched.
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.not_now_btn;
      MaterialButton notNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (notNowBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // This cast runs mid-sequence, after ok_btn and before title_tv. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before the remaining lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as rootLayout.
      return new DialogBottomSheetAddTreatmentSchemeToPillboxBinding((ConstraintLayout) rootView,
          descriptionTv, notNowBtn, okBtn, rootLayout, titleTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
