/*
 * Binds the bottom sheet that confirms deleting a drug to its two buttons, its top line and its
 * LinearLayout root. inflate creates the view tree and delegates to bind. bind finds the buttons
 * and the line by id, stopping at the first absent one, and builds the instance only once all are
 * present.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.briratec.superapp.R;

public final class DialogBottomSheetPillboxDeleteDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteDrugNoBt;

  @NonNull
  public final MaterialButton deleteDrugYesBt;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View topLine;

  private DialogBottomSheetPillboxDeleteDrugBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deleteDrugNoBt, @NonNull MaterialButton deleteDrugYesBt,
      @NonNull LinearLayout rootLayout, @NonNull View topLine) {
    this.rootView = rootView;
    this.deleteDrugNoBt = deleteDrugNoBt;
    this.deleteDrugYesBt = deleteDrugYesBt;
    this.rootLayout = rootLayout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetPillboxDeleteDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetPillboxDeleteDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; any attaching is done by hand below, so bind always gets this
    // root directly.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_pillbox_delete_drug, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetPillboxDeleteDrugBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.delete_drug_no_bt;
      MaterialButton deleteDrugNoBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteDrugNoBt == null) {
        break missingId;
      }

      id = R.id.delete_drug_yes_bt;
      MaterialButton deleteDrugYesBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteDrugYesBt == null) {
        break missingId;
      }

      // This is the root itself, cast instead of looked up, so rootLayout and getRoot return the
      // same view. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // id moves straight from delete_drug_yes_bt to top_line, since the cast above assigns no id.
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new DialogBottomSheetPillboxDeleteDrugBinding((LinearLayout) rootView, deleteDrugNoBt,
          deleteDrugYesBt, rootLayout, topLine);
    }
    // Resolves whichever id failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
