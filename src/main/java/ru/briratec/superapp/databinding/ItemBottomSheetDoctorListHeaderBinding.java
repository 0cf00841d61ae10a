/*
 * Exposes the header of a doctor list: a speciality text, a filter image and a view used as an
 * active-filter marker, under a ConstraintLayout root. Callers either inflate the layout or pass
 * an existing root to bind. bind resolves the three children by ID and fails with a
 * NullPointerException naming the first ID it cannot find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemBottomSheetDoctorListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView doctorSpecialityTv;

  /**
   * Typed as plain View, so callers can change visibility or background, but they cannot call
   * image or text methods on it without a cast.
   */
  @NonNull
  public final View filterActiveIconView;

  @NonNull
  public final ImageView filterIv;

  private ItemBottomSheetDoctorListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView doctorSpecialityTv, @NonNull View filterActiveIconView,
      @NonNull ImageView filterIv) {
    this.rootView = rootView;
    this.doctorSpecialityTv = doctorSpecialityTv;
    this.filterActiveIconView = filterActiveIconView;
    this.filterIv = filterIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetDoctorListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetDoctorListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attachToParent decides attaching below, so the header
    // root is what gets bound.
    View root = inflater.inflate(R.layout.item_bottom_sheet_doctor_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetDoctorListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doctor_speciality_tv;
      MaterialTextView doctorSpecialityTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorSpecialityTv == null) {
        break missingId;
      }

      // The lookup is typed View, so a widget of any class with this ID satisfies it.
      id = R.id.filter_active_icon_view;
      View filterActiveIconView = ViewBindings.findChildViewById(rootView, id);
      if (filterActiveIconView == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of the header; any other root throws
      // ClassCastException here, only after all three lookups have succeeded.
      return new ItemBottomSheetDoctorListHeaderBinding((ConstraintLayout) rootView,
          doctorSpecialityTv, filterActiveIconView, filterIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
