/*
 * Binds the item_medical_report_header layout, a ConstraintLayout root with fourteen children:
 * text views, image views, a ShapeableImageView photo, a MaterialButton, a nested ConstraintLayout
 * and two Barrier helpers. Both inflate methods build the tree and end in bind, which looks up
 * every child by id in alphabetical order of id and stops at the first one missing. Because bind
 * either returns a fully populated binding or throws, callers can use every field without null
 * checks. Unlike the other bindings here, no field shares the root object.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemMedicalReportHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chatHistoryBtn;

  @NonNull
  public final MaterialTextView clinicTv;

  /**
   * A nested container found by lookup, not the root; its children such as download_pdf_tv are
   * found by searching the whole root subtree, not this layout.
   */
  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final MaterialTextView downloadPdfTv;

  @NonNull
  public final ImageView envelopeIv;

  @NonNull
  public final MaterialTextView experienceTv;

  /**
   * A ConstraintLayout helper that positions other views and draws nothing itself; it is still a
   * required child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final MaterialTextView locationTv;

  @NonNull
  public final MaterialTextView nameTv;

  @NonNull
  public final MaterialTextView offlineDateTv;

  /**
   * Required just like infoBarrier; bind fails if the layout lacks online_barrier.
   */
  @NonNull
  public final Barrier onlineBarrier;

  @NonNull
  public final ShapeableImageView photoIv;

  @NonNull
  public final MaterialTextView specialtyTv;

  private ItemMedicalReportHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chatHistoryBtn, @NonNull MaterialTextView clinicTv,
      @NonNull ConstraintLayout downloadLayout, @NonNull MaterialTextView downloadPdfTv,
      @NonNull ImageView envelopeIv, @NonNull MaterialTextView experienceTv,
      @NonNull Barrier infoBarrier, @NonNull ImageView locationIv,
      @NonNull MaterialTextView locationTv, @NonNull MaterialTextView nameTv,
      @NonNull MaterialTextView offlineDateTv, @NonNull Barrier onlineBarrier,
      @NonNull ShapeableImageView photoIv, @NonNull MaterialTextView specialtyTv) {
    this.rootView = rootView;
    this.chatHistoryBtn = chatHistoryBtn;
    this.clinicTv = clinicTv;
    this.downloadLayout = downloadLayout;
    this.downloadPdfTv = downloadPdfTv;
    this.envelopeIv = envelopeIv;
    this.experienceTv = experienceTv;
    this.infoBarrier = infoBarrier;
    this.locationIv = locationIv;
    this.locationTv = locationTv;
    this.nameTv = nameTv;
    this.offlineDateTv = offlineDateTv;
    this.onlineBarrier = onlineBarrier;
    this.photoIv = photoIv;
    this.specialtyTv = specialtyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the header root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_medical_report_header, parent, false);
    // The manual attach runs only when asked for and needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalReportHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error only: if both envelope_iv and name_tv are missing, the break
      // happens at envelope_iv and the message names that one.
      id = R.id.chat_history_btn;
      MaterialButton chatHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryBtn == null) {
        break missingId;
      }

      id = R.id.clinic_tv;
      MaterialTextView clinicTv = ViewBindings.findChildViewById(rootView, id);
      if (clinicTv == null) {
        break missingId;
      }

      id = R.id.download_layout;
      // The variable type fixes the cast, so a view with this id of another class fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_pdf_tv;
      MaterialTextView downloadPdfTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdfTv == null) {
        break missingId;
      }

      id = R.id.envelope_iv;
      ImageView envelopeIv = ViewBindings.findChildViewById(rootView, id);
      if (envelopeIv == null) {
        break missingId;
      }

      id = R.id.experience_tv;
      MaterialTextView experienceTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceTv == null) {
        break missingId;
      }

      id = R.id.info_barrier;
      // Barriers are found like any view; a Barrier with this id must exist below the root.
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.location_tv;
      MaterialTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.offline_date_tv;
      MaterialTextView offlineDateTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineDateTv == null) {
        break missingId;
      }

      id = R.id.online_barrier;
      Barrier onlineBarrier = ViewBindings.findChildViewById(rootView, id);
      if (onlineBarrier == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ShapeableImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.specialty_tv;
      MaterialTextView specialtyTv = ViewBindings.findChildViewById(rootView, id);
      if (specialtyTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast assumes a ConstraintLayout
      // top-level view.
      return new ItemMedicalReportHeaderBinding((ConstraintLayout) rootView, chatHistoryBtn,
          clinicTv, downloadLayout, downloadPdfTv, envelopeIv, experienceTv, infoBarrier,
          locationIv, locationTv, nameTv, offlineDateTv, onlineBarrier, photoIv, specialtyTv);
    }
    // Converts the id kept from the failed lookup into its resource name, so the message
    // identifies which of the fourteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
