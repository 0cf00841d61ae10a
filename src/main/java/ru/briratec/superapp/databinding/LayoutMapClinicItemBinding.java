/*
 * Binds the map clinic item layout, whose root is a ConstraintLayout, to typed final fields: five
 * views found by id, plus mainLayout. Either inflate method produces the root and passes it to
 * bind. bind checks the five ids in order, stops at the first absent one and throws with its
 * resource name; otherwise it builds the binding. mainLayout and getRoot() hold the very same
 * object, because mainLayout is taken from the root rather than looked up.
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

public final class LayoutMapClinicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final MaterialTextView clinicDateTv;

  @NonNull
  public final MaterialTextView clinicNameTv;

  @NonNull
  public final View doctorCountBackgroundView;

  @NonNull
  public final MaterialTextView doctorCountTv;

  /**
   * Points at the root view itself, not a child, so changes made through it and through getRoot()
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private LayoutMapClinicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull MaterialTextView clinicDateTv,
      @NonNull MaterialTextView clinicNameTv, @NonNull View doctorCountBackgroundView,
      @NonNull MaterialTextView doctorCountTv, @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.clinicDateTv = clinicDateTv;
    this.clinicNameTv = clinicNameTv;
    this.doctorCountBackgroundView = doctorCountBackgroundView;
    this.doctorCountTv = doctorCountTv;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapClinicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapClinicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_map_clinic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapClinicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.clinic_date_tv;
      // A view with this id that is not a MaterialTextView is not reported as missing; the cast on
      // assignment throws ClassCastException instead.
      MaterialTextView clinicDateTv = ViewBindings.findChildViewById(rootView, id);
      if (clinicDateTv == null) {
        break missingId;
      }

      id = R.id.clinic_name_tv;
      MaterialTextView clinicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (clinicNameTv == null) {
        break missingId;
      }

      id = R.id.doctor_count_background_view;
      View doctorCountBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (doctorCountBackgroundView == null) {
        break missingId;
      }

      id = R.id.doctor_count_tv;
      MaterialTextView doctorCountTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorCountTv == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches below rootView, so the root is taken by casting
      // it. This throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new LayoutMapClinicItemBinding((ConstraintLayout) rootView, backgroundView,
          clinicDateTv, clinicNameTv, doctorCountBackgroundView, doctorCountTv, mainLayout);
    }
    // If doctor_count_tv is missing this reads "Missing required view with ID:
    // ru.briratec.superapp:id/doctor_count_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
