/*
 * Holds typed references to the views of the appointment-success dialog layout so callers can set
 * its texts, image and buttons directly. The two inflate methods create the view tree from the
 * layout resource and hand its root to bind. bind looks up eighteen required descendants one by
 * one, and if any is missing it throws instead of returning a partly filled instance. The root
 * must be a FrameLayout, because bind casts to that type before calling the private constructor,
 * which stores each reference once in a final field.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentSuccessAppointmentDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView addressTv;

  @NonNull
  public final MaterialTextView appointmentDateTv;

  /**
   * A ConstraintLayout inside the root, looked up by id like the other children, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final MaterialTextView clinicName;

  /**
   * Typed only as View, so callers get no button-specific API from this field. Any view class
   * declared with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View closeButtonView;

  @NonNull
  public final MaterialTextView howToPrepareDescTv;

  @NonNull
  public final MaterialTextView howToPrepareTitleTv;

  @NonNull
  public final MaterialTextView nameTv;

  @NonNull
  public final Button okButton;

  @NonNull
  public final MaterialTextView paymentPlaceTv;

  @NonNull
  public final ShapeableImageView photoIv;

  @NonNull
  public final MaterialTextView priceTitleTv;

  @NonNull
  public final MaterialTextView priceTv;

  @NonNull
  public final MaterialTextView specialtyTv;

  @NonNull
  public final MaterialTextView subtitleTv;

  /**
   * Also typed as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View textBackgroundView;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentSuccessAppointmentDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView addressTv, @NonNull MaterialTextView appointmentDateTv,
      @NonNull ConstraintLayout backgroundLayout, @NonNull Button cancelButton,
      @NonNull MaterialTextView clinicName, @NonNull View closeButtonView,
      @NonNull MaterialTextView howToPrepareDescTv, @NonNull MaterialTextView howToPrepareTitleTv,
      @NonNull MaterialTextView nameTv, @NonNull Button okButton,
      @NonNull MaterialTextView paymentPlaceTv, @NonNull ShapeableImageView photoIv,
      @NonNull MaterialTextView priceTitleTv, @NonNull MaterialTextView priceTv,
      @NonNull MaterialTextView specialtyTv, @NonNull MaterialTextView subtitleTv,
      @NonNull View textBackgroundView, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.appointmentDateTv = appointmentDateTv;
    this.backgroundLayout = backgroundLayout;
    this.cancelButton = cancelButton;
    this.clinicName = clinicName;
    this.closeButtonView = closeButtonView;
    this.howToPrepareDescTv = howToPrepareDescTv;
    this.howToPrepareTitleTv = howToPrepareTitleTv;
    this.nameTv = nameTv;
    this.okButton = okButton;
    this.paymentPlaceTv = paymentPlaceTv;
    this.photoIv = photoIv;
    this.priceTitleTv = priceTitleTv;
    this.priceTv = priceTv;
    this.specialtyTv = specialtyTv;
    this.subtitleTv = subtitleTv;
    this.textBackgroundView = textBackgroundView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessAppointmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params taken from a parent; the caller must
    // attach it, for example by using it as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessAppointmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent.
    // The parent still supplies layout params, and attaching is done by hand when requested. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_success_appointment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessAppointmentDialogBinding bind(@NonNull View rootView) {
    // id records the id of the current lookup so the code after the block can report which view
    // was absent.
    int id;
    // Each break skips the constructor call and jumps to the throw below. Lookups run in
    // alphabetical order of field name, so when several views are missing, only the first in that
    // order is reported.
    missingId: {
      id = R.id.address_tv;
      // The lookup finds views of this id below rootView. A view whose class differs from the
      // declared type fails the assignment with a ClassCastException rather than a null.
      MaterialTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.appointment_date_tv;
      MaterialTextView appointmentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDateTv == null) {
        break missingId;
      }

      id = R.id.background_layout;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clinic_name;
      MaterialTextView clinicName = ViewBindings.findChildViewById(rootView, id);
      if (clinicName == null) {
        break missingId;
      }

      id = R.id.close_button_view;
      View closeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonView == null) {
        break missingId;
      }

      id = R.id.how_to_prepare_desc_tv;
      MaterialTextView howToPrepareDescTv = ViewBindings.findChildViewById(rootView, id);
      if (howToPrepareDescTv == null) {
        break missingId;
      }

      id = R.id.how_to_prepare_title_tv;
      MaterialTextView howToPrepareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (howToPrepareTitleTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.payment_place_tv;
      MaterialTextView paymentPlaceTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlaceTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ShapeableImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.price_title_tv;
      MaterialTextView priceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      MaterialTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.specialty_tv;
      MaterialTextView specialtyTv = ViewBindings.findChildViewById(rootView, id);
      if (specialtyTv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      MaterialTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.text_background_view;
      View textBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (textBackgroundView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All eighteen lookups succeeded at this point. The cast requires the root passed to bind to
      // be a FrameLayout, or a ClassCastException is thrown.
      return new FragmentSuccessAppointmentDialogBinding((FrameLayout) rootView, addressTv,
          appointmentDateTv, backgroundLayout, cancelButton, clinicName, closeButtonView,
          howToPrepareDescTv, howToPrepareTitleTv, nameTv, okButton, paymentPlaceTv, photoIv,
          priceTitleTv, priceTv, specialtyTv, subtitleTv, textBackgroundView, titleTv);
    }
    // Example: with address_tv and title_tv both absent, the first check breaks, id equals
    // R.id.address_tv, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
