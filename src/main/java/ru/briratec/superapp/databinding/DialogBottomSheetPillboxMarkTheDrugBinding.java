/*
 * Binds the bottom sheet for marking a drug dose to its three text views, two buttons, top line
 * and LinearLayout root. inflate builds the tree and calls bind. bind searches for six children by
 * id in a fixed order, throws on the first missing one, and otherwise hands them with the root to
 * the private constructor. rootLayout and rootView are one object, reached either through the
 * public field or through getRoot.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.briratec.superapp.R;

public final class DialogBottomSheetPillboxMarkTheDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView drugFormTv;

  @NonNull
  public final TextView drugNameTv;

  /**
   * This is the same LinearLayout as rootView; no separate lookup stands behind it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton skippedDrugBt;

  @NonNull
  public final MaterialButton takenDrugBt;

  @NonNull
  public final View topLine;

  /**
   * Only bind calls this, after every child reference has passed its null check.
   */
  private DialogBottomSheetPillboxMarkTheDrugBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentTv, @NonNull TextView drugFormTv, @NonNull TextView drugNameTv,
      @NonNull LinearLayout rootLayout, @NonNull MaterialButton skippedDrugBt,
      @NonNull MaterialButton takenDrugBt, @NonNull View topLine) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.drugFormTv = drugFormTv;
    this.drugNameTv = drugNameTv;
    this.rootLayout = rootLayout;
    this.skippedDrugBt = skippedDrugBt;
    this.takenDrugBt = takenDrugBt;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetPillboxMarkTheDrugBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetPillboxMarkTheDrugBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, so the returned binding
    // always wraps this root.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_pillbox_mark_the_drug, parent,
        false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetPillboxMarkTheDrugBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order comment_tv, drug_form_tv, drug_name_tv, skipped_drug_bt,
    // taken_drug_bt, top_line. A layout missing both buttons reports skipped_drug_bt.
    missingId: {
      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.drug_form_tv;
      TextView drugFormTv = ViewBindings.findChildViewById(rootView, id);
      if (drugFormTv == null) {
        break missingId;
      }

      id = R.id.drug_name_tv;
      TextView drugNameTv = ViewBindings.findChildViewById(rootView, id);
      if (drugNameTv == null) {
        break missingId;
      }

      // Cast from the root rather than found by id, so no break can happen here and id still
      // refers to drug_name_tv until the next lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.skipped_drug_bt;
      MaterialButton skippedDrugBt = ViewBindings.findChildViewById(rootView, id);
      if (skippedDrugBt == null) {
        break missingId;
      }

      id = R.id.taken_drug_bt;
      MaterialButton takenDrugBt = ViewBindings.findChildViewById(rootView, id);
      if (takenDrugBt == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new DialogBottomSheetPillboxMarkTheDrugBinding((LinearLayout) rootView, commentTv,
          drugFormTv, drugNameTv, rootLayout, skippedDrugBt, takenDrugBt, topLine);
    }
    // id is the last one assigned, which belongs to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
