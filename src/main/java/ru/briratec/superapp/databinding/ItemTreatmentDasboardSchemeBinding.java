/*
 * Binds one treatment-scheme dashboard card: a CardView root with two add buttons, a delete icon,
 * two dividers, doctor and scheme rows, header, date and info texts, and a warning block. bind
 * resolves nineteen child ids in a fixed order and builds the object only once all are present, so
 * every public field is non-null for callers. backgroundView is not looked up; it is the root cast
 * to CardView, which makes it the same object getRoot() returns. Both inflate methods end in bind,
 * so the same lookup rules apply whether the caller inflates the layout or passes an existing
 * view.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemTreatmentDasboardSchemeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton addTreatmentDoctorBtn;

  @NonNull
  public final MaterialButton addTreatmentSchemeBtn;

  /**
   * Same object as rootView, assigned by casting the root in bind rather than found by id, so
   * changes to it change the card returned by getRoot().
   */
  @NonNull
  public final CardView backgroundView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View infoDividerView;

  @NonNull
  public final MaterialTextView textView6;

  @NonNull
  public final LinearLayout treatmentDoctorLl;

  @NonNull
  public final MaterialTextView treatmentScheme;

  @NonNull
  public final MaterialTextView treatmentSchemeAdditionalInfoTv;

  @NonNull
  public final MaterialTextView treatmentSchemeChooseDate;

  @NonNull
  public final MaterialTextView treatmentSchemeDateTv;

  @NonNull
  public final MaterialTextView treatmentSchemeDoctorHeaderTv;

  @NonNull
  public final MaterialTextView treatmentSchemeDoctorNameTv;

  @NonNull
  public final MaterialTextView treatmentSchemeHeaderTv;

  @NonNull
  public final MaterialTextView treatmentSchemeInfoTv;

  @NonNull
  public final LinearLayout treatmentSchemeLl;

  @NonNull
  public final ConstraintLayout warningCl;

  @NonNull
  public final MaterialTextView warningHeaderTv;

  @NonNull
  public final ImageView warningIv;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references without
   * checking them, so the non-null guarantee rests on bind.
   */
  private ItemTreatmentDasboardSchemeBinding(@NonNull CardView rootView,
      @NonNull MaterialButton addTreatmentDoctorBtn, @NonNull MaterialButton addTreatmentSchemeBtn,
      @NonNull CardView backgroundView, @NonNull ImageView deleteIv, @NonNull View dividerView,
      @NonNull View infoDividerView, @NonNull MaterialTextView textView6,
      @NonNull LinearLayout treatmentDoctorLl, @NonNull MaterialTextView treatmentScheme,
      @NonNull MaterialTextView treatmentSchemeAdditionalInfoTv,
      @NonNull MaterialTextView treatmentSchemeChooseDate,
      @NonNull MaterialTextView treatmentSchemeDateTv,
      @NonNull MaterialTextView treatmentSchemeDoctorHeaderTv,
      @NonNull MaterialTextView treatmentSchemeDoctorNameTv,
      @NonNull MaterialTextView treatmentSchemeHeaderTv,
      @NonNull MaterialTextView treatmentSchemeInfoTv, @NonNull LinearLayout treatmentSchemeLl,
      @NonNull ConstraintLayout warningCl, @NonNull MaterialTextView warningHeaderTv,
      @NonNull ImageView warningIv) {
    this.rootView = rootView;
    this.addTreatmentDoctorBtn = addTreatmentDoctorBtn;
    this.addTreatmentSchemeBtn = addTreatmentSchemeBtn;
    this.backgroundView = backgroundView;
    this.deleteIv = deleteIv;
    this.dividerView = dividerView;
    this.infoDividerView = infoDividerView;
    this.textView6 = textView6;
    this.treatmentDoctorLl = treatmentDoctorLl;
    this.treatmentScheme = treatmentScheme;
    this.treatmentSchemeAdditionalInfoTv = treatmentSchemeAdditionalInfoTv;
    this.treatmentSchemeChooseDate = treatmentSchemeChooseDate;
    this.treatmentSchemeDateTv = treatmentSchemeDateTv;
    this.treatmentSchemeDoctorHeaderTv = treatmentSchemeDoctorHeaderTv;
    this.treatmentSchemeDoctorNameTv = treatmentSchemeDoctorNameTv;
    this.treatmentSchemeHeaderTv = treatmentSchemeHeaderTv;
    this.treatmentSchemeInfoTv = treatmentSchemeInfoTv;
    this.treatmentSchemeLl = treatmentSchemeLl;
    this.warningCl = warningCl;
    this.warningHeaderTv = warningHeaderTv;
    this.warningIv = warningIv;
  }

  /**
   * Returns the card that backgroundView also points to.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout params, and the card stays detached until the caller adds
   * it.
   */
  @NonNull
  public static ItemTreatmentDasboardSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes layout params only; the inflater is told not to attach, and addView does
   * that as a separate step, so the root is never added twice.
   */
  @NonNull
  public static ItemTreatmentDasboardSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_treatment_dasboard_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before searching, so at the break id still holds the view that failed;
   * for example, a layout lacking warning_cl but having every earlier view ends with id =
   * R.id.warning_cl, and the message names it.
   */
  @NonNull
  public static ItemTreatmentDasboardSchemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.add_treatment_doctor_btn;
      // The generic lookup returns whatever view carries the id; if that view is not a
      // MaterialButton, the typed assignment throws ClassCastException rather than the
      // missing-view message.
      MaterialButton addTreatmentDoctorBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTreatmentDoctorBtn == null) {
        break missingId;
      }

      id = R.id.add_treatment_scheme_btn;
      MaterialButton addTreatmentSchemeBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTreatmentSchemeBtn == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so it cannot be reported as missing; a root
      // that is not a CardView throws ClassCastException here, before the remaining lookups run.
      CardView backgroundView = (CardView) rootView;

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Typed as View, so any widget with this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.info_divider_view;
      View infoDividerView = ViewBindings.findChildViewById(rootView, id);
      if (infoDividerView == null) {
        break missingId;
      }

      id = R.id.textView6;
      MaterialTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.treatment_doctor_ll;
      LinearLayout treatmentDoctorLl = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDoctorLl == null) {
        break missingId;
      }

      id = R.id.treatment_scheme;
      MaterialTextView treatmentScheme = ViewBindings.findChildViewById(rootView, id);
      if (treatmentScheme == null) {
        break missingId;
      }

      id = R.id.treatment_scheme_additional_info_tv;
      MaterialTextView treatmentSchemeAdditionalInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSchemeAdditionalInfoTv == null) {
        break missingId;
      }

      id = R.id.treatment_scheme_choose_date;
      MaterialTextView treatmentSchemeChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSchemeChooseDate == null) {
        break missingId;
      }

      id = R.id.treatment_scheme_date_tv;
      MaterialTextView treatmentSchemeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSchemeDateTv == null) {
        break missingId;
      }

      id = R.id.treatment_scheme_doctor_header_tv;
      MaterialTextView treatmentSchemeDoctorHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSchemeDoctorHeaderTv == null) {
        break missingId;
      }

      id = R.id.treatment_scheme_doctor_name_tv;
      MaterialTextView treatmentSchemeDoctorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSchemeDoctorNameTv == null) {
        break missingId;
      }

      id = R.id.treatment_scheme_header_tv;
      MaterialTextView treatmentSchemeHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSchemeHeaderTv == null) {
        break missingId;
      }

      id = R.id.treatment_scheme_info_tv;
      MaterialTextView treatmentSchemeInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSchemeInfoTv == null) {
        break missingId;
      }

      id = R.id.treatment_scheme_ll;
      LinearLayout treatmentSchemeLl = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSchemeLl == null) {
        break missingId;
      }

      // If warning_cl, warning_header_tv and warning_iv are all absent, only warning_cl is named,
      // since the block breaks at the first failure.
      id = R.id.warning_cl;
      ConstraintLayout warningCl = ViewBindings.findChildViewById(rootView, id);
      if (warningCl == null) {
        break missingId;
      }

      id = R.id.warning_header_tv;
      MaterialTextView warningHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (warningHeaderTv == null) {
        break missingId;
      }

      id = R.id.warning_iv;
      ImageView warningIv = ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the first and fourth arguments are the
      // same CardView.
      return new ItemTreatmentDasboardSchemeBinding((CardView) rootView, addTreatmentDoctorBtn,
          addTreatmentSchemeBtn, backgroundView, deleteIv, dividerView, infoDividerView, textView6,
          treatmentDoctorLl, treatmentScheme, treatmentSchemeAdditionalInfoTv,
          treatmentSchemeChooseDate, treatmentSchemeDateTv, treatmentSchemeDoctorHeaderTv,
          treatmentSchemeDoctorNameTv, treatmentSchemeHeaderTv, treatmentSchemeInfoTv,
          treatmentSchemeLl, warningCl, warningHeaderTv, warningIv);
    }
    // The resource name, for example one ending in id/warning_cl, names the failing view in
    // readable form rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
