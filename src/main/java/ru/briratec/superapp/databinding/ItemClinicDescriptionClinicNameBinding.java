/*
 * Binds the item_clinic_description_clinic_name layout, whose root is itself a TextView, so there
 * are no children to search. bind casts the root once and stores it both as the root and as
 * clinicNameTv. The two fields therefore always refer to the same view, and text set through one
 * shows through the other.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;

public final class ItemClinicDescriptionClinicNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView clinicNameTv;

  private ItemClinicDescriptionClinicNameBinding(@NonNull TextView rootView,
      @NonNull TextView clinicNameTv) {
    this.rootView = rootView;
    this.clinicNameTv = clinicNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClinicDescriptionClinicNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicDescriptionClinicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clinic_description_clinic_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicDescriptionClinicNameBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a message naming rootView instead of failing
    // later; the annotation alone does not stop a null from a Java caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView clinicNameTv = (TextView) rootView;

    return new ItemClinicDescriptionClinicNameBinding((TextView) rootView, clinicNameTv);
  }
}
