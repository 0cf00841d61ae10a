/*
 * Binds the item_doctor_consultation_contact_medical_concierge layout, whose root is a
 * MaterialCardView, to fields for a MaterialButton, a TextView and an ImageView. Creation goes
 * from inflate to bind to the private constructor, and bind may also be called directly on an
 * existing view of this layout. A failed child lookup stops the chain and raises a
 * NullPointerException carrying that child's resource name, so a partly bound instance is never
 * built.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.briratec.superapp.R;

public final class ItemDoctorConsultationContactMedicalConciergeBinding implements ViewBinding {
  /**
   * This field is held privately and returned by getRoot as a MaterialCardView, the concrete root
   * type, rather than as a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton contactMedconciergeBtn;

  @NonNull
  public final TextView contactMedconciergeTv;

  @NonNull
  public final ImageView doctorAlertIv;

  private ItemDoctorConsultationContactMedicalConciergeBinding(
      @NonNull MaterialCardView rootView, @NonNull MaterialButton contactMedconciergeBtn,
      @NonNull TextView contactMedconciergeTv, @NonNull ImageView doctorAlertIv) {
    this.rootView = rootView;
    this.contactMedconciergeBtn = contactMedconciergeBtn;
    this.contactMedconciergeTv = contactMedconciergeTv;
    this.doctorAlertIv = doctorAlertIv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorConsultationContactMedicalConciergeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorConsultationContactMedicalConciergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params during inflation; the card is
    // attached to it separately below.
    View root = inflater.inflate(R.layout.item_doctor_consultation_contact_medical_concierge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorConsultationContactMedicalConciergeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The button comes first in the lookup order, so a layout missing both it and the text view
      // reports contact_medconcierge_btn.
      id = R.id.contact_medconcierge_btn;
      MaterialButton contactMedconciergeBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactMedconciergeBtn == null) {
        break missingId;
      }

      id = R.id.contact_medconcierge_tv;
      TextView contactMedconciergeTv = ViewBindings.findChildViewById(rootView, id);
      if (contactMedconciergeTv == null) {
        break missingId;
      }

      id = R.id.doctor_alert_iv;
      ImageView doctorAlertIv = ViewBindings.findChildViewById(rootView, id);
      if (doctorAlertIv == null) {
        break missingId;
      }

      // rootView must itself be the MaterialCardView; the cast fails with ClassCastException for
      // any other root.
      return new ItemDoctorConsultationContactMedicalConciergeBinding((MaterialCardView) rootView,
          contactMedconciergeBtn, contactMedconciergeTv, doctorAlertIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
