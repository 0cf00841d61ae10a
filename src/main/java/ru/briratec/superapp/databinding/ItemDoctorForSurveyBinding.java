/*
 * Holds typed references to the views of the card layout item_doctor_for_survey. A caller either
 * inflates the layout through one of the two inflate overloads, both of which end in bind, or
 * passes an already inflated view straight to bind. bind looks up the three text views by id and
 * builds the holder only when every one of them is found. The root itself must be a
 * MaterialCardView.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemDoctorForSurveyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView associatedDoctorAlertTv;

  @NonNull
  public final MaterialTextView fioTv;

  @NonNull
  public final MaterialTextView locationTv;

  private ItemDoctorForSurveyBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView associatedDoctorAlertTv, @NonNull MaterialTextView fioTv,
      @NonNull MaterialTextView locationTv) {
    this.rootView = rootView;
    this.associatedDoctorAlertTv = associatedDoctorAlertTv;
    this.fioTv = fioTv;
    this.locationTv = locationTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorForSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorForSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, and parent only supplies LayoutParams. Attaching is
    // left to addView below, so the returned root is the item view itself and not the parent,
    // which is what inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_doctor_for_survey, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorForSurveyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if
    // associated_doctor_alert_tv is found but fio_tv is not, id still holds R.id.fio_tv when the
    // block is left.
    missingId: {
      id = R.id.associated_doctor_alert_tv;
      MaterialTextView associatedDoctorAlertTv = ViewBindings.findChildViewById(rootView, id);
      if (associatedDoctorAlertTv == null) {
        break missingId;
      }

      id = R.id.fio_tv;
      MaterialTextView fioTv = ViewBindings.findChildViewById(rootView, id);
      if (fioTv == null) {
        break missingId;
      }

      id = R.id.location_tv;
      MaterialTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a MaterialCardView.
      return new ItemDoctorForSurveyBinding((MaterialCardView) rootView,
          associatedDoctorAlertTv, fioTv, locationTv);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
