/*
 * Wraps an inflated prescribed-drug row: a ConstraintLayout root holding two text views and two
 * nested ItemMedicalReportTextBinding sections, so callers reach child views without repeated
 * lookups. Both inflate overloads end in bind, which does all the lookups, and bind can also be
 * called directly on an existing view. All fields are final and set once in the private
 * constructor, so one instance stays tied to one view tree.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPrescribedDrugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included block found under appointment_text_layout; that class's own
   * bind decides what the block must contain.
   */
  @NonNull
  public final ItemMedicalReportTextBinding appointmentTextLayout;

  @NonNull
  public final MaterialTextView drugNameTv;

  @NonNull
  public final MaterialTextView drugTypeTv;

  @NonNull
  public final ItemMedicalReportTextBinding durationTextLayout;

  private ItemPrescribedDrugBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMedicalReportTextBinding appointmentTextLayout,
      @NonNull MaterialTextView drugNameTv, @NonNull MaterialTextView drugTypeTv,
      @NonNull ItemMedicalReportTextBinding durationTextLayout) {
    this.rootView = rootView;
    this.appointmentTextLayout = appointmentTextLayout;
    this.drugNameTv = drugNameTv;
    this.drugTypeTv = drugTypeTv;
    this.durationTextLayout = durationTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescribedDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescribedDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent without
    // adding the row; attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_prescribed_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescribedDrugBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first view not
    // found; e.g. if drug_type_tv is absent, the two earlier lookups succeed and the message ends
    // in id/drug_type_tv.
    missingId: {
      id = R.id.appointment_text_layout;
      View appointmentTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTextLayout == null) {
        break missingId;
      }
      ItemMedicalReportTextBinding binding_appointmentTextLayout = ItemMedicalReportTextBinding.bind(appointmentTextLayout);

      id = R.id.drug_name_tv;
      MaterialTextView drugNameTv = ViewBindings.findChildViewById(rootView, id);
      if (drugNameTv == null) {
        break missingId;
      }

      id = R.id.drug_type_tv;
      MaterialTextView drugTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (drugTypeTv == null) {
        break missingId;
      }

      id = R.id.duration_text_layout;
      View durationTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationTextLayout == null) {
        break missingId;
      }
      ItemMedicalReportTextBinding binding_durationTextLayout = ItemMedicalReportTextBinding.bind(durationTextLayout);

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemPrescribedDrugBinding((ConstraintLayout) rootView,
          binding_appointmentTextLayout, drugNameTv, drugTypeTv, binding_durationTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
