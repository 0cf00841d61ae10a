/*
 * Holds typed references to the views of the fragment_dentistry_appointment layout, a
 * ConstraintLayout with two EditTexts, several text views, a divider View, a MaterialButton and a
 * toolbar. inflate builds the tree and always finishes in bind. bind searches nine IDs in
 * alphabetical order and stops at the first missing one with a NullPointerException naming it.
 * Only a full set of views reaches the private constructor, so a returned binding has every public
 * field non-null.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentDentistryAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final EditText appointmentEt;

  @NonNull
  public final MaterialTextView appointmentTv;

  @NonNull
  public final TextView dateTv;

  /**
   * This field is typed only as View, so any widget under delimiter_view2 satisfies the lookup.
   */
  @NonNull
  public final View delimiterView2;

  @NonNull
  public final MaterialTextView dentistryDescriptionTv;

  @NonNull
  public final MaterialTextView dentistryTv;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private, so bind is its only caller, and bind passes each view only after
   * its null check.
   */
  private FragmentDentistryAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addressEt, @NonNull EditText appointmentEt,
      @NonNull MaterialTextView appointmentTv, @NonNull TextView dateTv,
      @NonNull View delimiterView2, @NonNull MaterialTextView dentistryDescriptionTv,
      @NonNull MaterialTextView dentistryTv, @NonNull MaterialButton sendBtn,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.appointmentEt = appointmentEt;
    this.appointmentTv = appointmentTv;
    this.dateTv = dateTv;
    this.delimiterView2 = delimiterView2;
    this.dentistryDescriptionTv = dentistryDescriptionTv;
    this.dentistryTv = dentistryTv;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDentistryAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDentistryAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dentistry_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so on a missing child the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentDentistryAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.address_et;
      // Assigning the result to EditText casts the found view, so another widget type under
      // address_et throws ClassCastException rather than the missing-view error.
      EditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.appointment_et;
      EditText appointmentEt = ViewBindings.findChildViewById(rootView, id);
      if (appointmentEt == null) {
        break missingId;
      }

      id = R.id.appointment_tv;
      MaterialTextView appointmentTv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.delimiter_view2;
      View delimiterView2 = ViewBindings.findChildViewById(rootView, id);
      if (delimiterView2 == null) {
        break missingId;
      }

      id = R.id.dentistry_description_tv;
      MaterialTextView dentistryDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dentistryDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dentistry_tv;
      MaterialTextView dentistryTv = ViewBindings.findChildViewById(rootView, id);
      if (dentistryTv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      // A view under send_btn that is not a MaterialButton fails the cast here with
      // ClassCastException.
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only once all nine lookups have passed.
      return new FragmentDentistryAppointmentBinding((ConstraintLayout) rootView, addressEt,
          appointmentEt, appointmentTv, dateTv, delimiterView2, dentistryDescriptionTv, dentistryTv,
          sendBtn, toolbar);
    }
    // For example, if send_btn and toolbar are both absent, id is R.id.send_btn because the search
    // stops there, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
