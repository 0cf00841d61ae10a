/*
 * Binds the item_doctor_consultation_no_switch layout, a LinearLayout root with two
 * MaterialTextViews. The view tree comes from inflate or from the caller, and bind resolves
 * local_time_tv and make_appointment_tv before building the binding. A missing view ends in a
 * NullPointerException that names it. ItemDoctorConsultationSwitchBinding uses the same two ids
 * and field names, and its layout adds a SwitchTabsView under a ConstraintLayout root.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemDoctorConsultationNoSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView localTimeTv;

  @NonNull
  public final MaterialTextView makeAppointmentTv;

  private ItemDoctorConsultationNoSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView localTimeTv, @NonNull MaterialTextView makeAppointmentTv) {
    this.rootView = rootView;
    this.localTimeTv = localTimeTv;
    this.makeAppointmentTv = makeAppointmentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorConsultationNoSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorConsultationNoSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_consultation_no_switch, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorConsultationNoSwitchBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.local_time_tv;
      MaterialTextView localTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (localTimeTv == null) {
        break missingId;
      }

      id = R.id.make_appointment_tv;
      MaterialTextView makeAppointmentTv = ViewBindings.findChildViewById(rootView, id);
      if (makeAppointmentTv == null) {
        break missingId;
      }

      // The cast is to LinearLayout, so a root of any other type throws ClassCastException.
      return new ItemDoctorConsultationNoSwitchBinding((LinearLayout) rootView, localTimeTv,
          makeAppointmentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
