/*
 * Gives typed access to the seven views of the view_booking_info layout: appointment date and type
 * texts, a calendar image, and the doctor's image, name, position and workplace. Callers either
 * inflate the layout, optionally attaching it to a parent, or pass an existing tree to bind. bind
 * looks up the children by ID in field order, casts the root to ConstraintLayout and builds the
 * holder only after all seven are found. The fields are final, so the binding itself never changes
 * after construction; callers change the views it points to.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewBookingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appointmentDateTv;

  @NonNull
  public final MaterialTextView appointmentTypeTv;

  @NonNull
  public final ImageView calendarIv;

  /**
   * Declared as ShapeableImageView, so the element with doctor_image_iv must be that type or a
   * subclass, because the generic lookup result is cast to it on assignment.
   */
  @NonNull
  public final ShapeableImageView doctorImageIv;

  @NonNull
  public final MaterialTextView doctorNameTv;

  @NonNull
  public final MaterialTextView doctorPositionTv;

  @NonNull
  public final MaterialTextView doctorWorkplaceTv;

  private ViewBookingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appointmentDateTv, @NonNull MaterialTextView appointmentTypeTv,
      @NonNull ImageView calendarIv, @NonNull ShapeableImageView doctorImageIv,
      @NonNull MaterialTextView doctorNameTv, @NonNull MaterialTextView doctorPositionTv,
      @NonNull MaterialTextView doctorWorkplaceTv) {
    this.rootView = rootView;
    this.appointmentDateTv = appointmentDateTv;
    this.appointmentTypeTv = appointmentTypeTv;
    this.calendarIv = calendarIv;
    this.doctorImageIv = doctorImageIv;
    this.doctorNameTv = doctorNameTv;
    this.doctorPositionTv = doctorPositionTv;
    this.doctorWorkplaceTv = doctorWorkplaceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_booking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching, so when the block is exited early, id holds the
    // first absent view. For example, if calendar_iv is missing, the date and type lookups
    // succeed, the error names calendar_iv, and the later views are never searched.
    missingId: {
      id = R.id.appointment_date_tv;
      MaterialTextView appointmentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDateTv == null) {
        break missingId;
      }

      id = R.id.appointment_type_tv;
      MaterialTextView appointmentTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTypeTv == null) {
        break missingId;
      }

      id = R.id.calendar_iv;
      ImageView calendarIv = ViewBindings.findChildViewById(rootView, id);
      if (calendarIv == null) {
        break missingId;
      }

      id = R.id.doctor_image_iv;
      ShapeableImageView doctorImageIv = ViewBindings.findChildViewById(rootView, id);
      if (doctorImageIv == null) {
        break missingId;
      }

      id = R.id.doctor_name_tv;
      MaterialTextView doctorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameTv == null) {
        break missingId;
      }

      id = R.id.doctor_position_tv;
      MaterialTextView doctorPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorPositionTv == null) {
        break missingId;
      }

      id = R.id.doctor_workplace_tv;
      MaterialTextView doctorWorkplaceTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorWorkplaceTv == null) {
        break missingId;
      }

      return new ViewBookingInfoBinding((ConstraintLayout) rootView, appointmentDateTv,
          appointmentTypeTv, calendarIv, doctorImageIv, doctorNameTv, doctorPositionTv,
          doctorWorkplaceTv);
    }
    // Resolves the int ID to its resource name so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
