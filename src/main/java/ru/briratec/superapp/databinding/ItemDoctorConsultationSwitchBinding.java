/*
 * Binds the item_doctor_consultation_switch layout to a ConstraintLayout root with two
 * MaterialTextViews and a SwitchTabsView. Every path to an instance runs through bind, which finds
 * the three children by id in a set order. It calls the private constructor only after all three
 * are found. If one is missing, the id held at that point becomes its resource name in the
 * NullPointerException message.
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
import ru.briratec.superapp.ui.common.view.SwitchTabsView;

public final class ItemDoctorConsultationSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView localTimeTv;

  @NonNull
  public final MaterialTextView makeAppointmentTv;

  /**
   * Because this field is typed as SwitchTabsView, bind's generic lookup returns it as that type.
   * A view with this id of another class would fail at that assignment with ClassCastException.
   */
  @NonNull
  public final SwitchTabsView offlineOnlineSw;

  private ItemDoctorConsultationSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView localTimeTv, @NonNull MaterialTextView makeAppointmentTv,
      @NonNull SwitchTabsView offlineOnlineSw) {
    this.rootView = rootView;
    this.localTimeTv = localTimeTv;
    this.makeAppointmentTv = makeAppointmentTv;
    this.offlineOnlineSw = offlineOnlineSw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorConsultationSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorConsultationSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is this layout's root, not the parent, because false is passed here even
    // when attaching.
    View root = inflater.inflate(R.layout.item_doctor_consultation_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorConsultationSwitchBinding bind(@NonNull View rootView) {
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

      // The switch is looked up last, so if it and a text view are both missing, the text view is
      // the one reported.
      id = R.id.offline_online_sw;
      SwitchTabsView offlineOnlineSw = ViewBindings.findChildViewById(rootView, id);
      if (offlineOnlineSw == null) {
        break missingId;
      }

      return new ItemDoctorConsultationSwitchBinding((ConstraintLayout) rootView, localTimeTv,
          makeAppointmentTv, offlineOnlineSw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
