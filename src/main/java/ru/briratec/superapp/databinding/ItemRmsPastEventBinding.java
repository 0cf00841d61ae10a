/*
 * Builds typed references to the views of item_rms_past_event. inflate creates the view tree and
 * passes its root to bind. bind casts the root and resolves five children by id one after another
 * before calling the private constructor. A binding is only created once every child is found, so
 * all fields are non-null after construction.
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

/**
 * A view binding class for views inflated from `item_rms_past_event.xml`.
 */
public final class ItemRmsPastEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child: bind passes the cast root for both rootView and cardCl, so the two fields
   * reference one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cardCl;

  @NonNull
  public final MaterialTextView clinicTv;

  @NonNull
  public final MaterialTextView doctorSpecialityTv;

  @NonNull
  public final MaterialTextView eventNameTv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final MaterialTextView visitDateTv;

  private ItemRmsPastEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardCl, @NonNull MaterialTextView clinicTv,
      @NonNull MaterialTextView doctorSpecialityTv, @NonNull MaterialTextView eventNameTv,
      @NonNull ImageView photoIv, @NonNull MaterialTextView visitDateTv) {
    this.rootView = rootView;
    this.cardCl = cardCl;
    this.clinicTv = clinicTv;
    this.doctorSpecialityTv = doctorSpecialityTv;
    this.eventNameTv = eventNameTv;
    this.photoIv = photoIv;
    this.visitDateTv = visitDateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemRmsPastEventBinding} from the given LayoutInflater.
   */
  @NonNull
  public static ItemRmsPastEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemRmsPastEventBinding} from the given LayoutInflater.
   */
  @NonNull
  public static ItemRmsPastEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_rms_past_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code rootView} to a new instance of {@link ItemRmsPastEventBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static ItemRmsPastEventBinding bind(@NonNull View rootView) {
    ConstraintLayout cardCl = (ConstraintLayout) rootView;
    int id;
    // In this labelled block, any failed lookup breaks out with id still set to that lookup's id.
    // Only the first missing view in the order clinic_tv, doctor_speciality_tv, event_name_tv,
    // photo_iv, visit_date_tv is reported.
    missingId: {
      id = R.id.clinic_tv;
      MaterialTextView clinicTv = ViewBindings.findChildViewById(rootView, id);
      if (clinicTv == null) {
        break missingId;
      }

      id = R.id.doctor_speciality_tv;
      MaterialTextView doctorSpecialityTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorSpecialityTv == null) {
        break missingId;
      }

      id = R.id.event_name_tv;
      MaterialTextView eventNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.visit_date_tv;
      MaterialTextView visitDateTv = ViewBindings.findChildViewById(rootView, id);
      if (visitDateTv == null) {
        break missingId;
      }

      return new ItemRmsPastEventBinding((ConstraintLayout) rootView, cardCl, clinicTv,
          doctorSpecialityTv, eventNameTv, photoIv, visitDateTv);
    }
    // Reached only by break; the resource name of the failing id makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
