/*
 * Holds typed references to the views of one active-consultation list item, so callers reach them
 * without repeated lookups. Each inflate variant inflates R.layout.item_active_consultation and
 * hands the root to bind, which finds seven child views by ID and builds the immutable holder.
 * bind also works on a root inflated elsewhere. The root ConstraintLayout fills both rootView and
 * cardCl, so those two fields reference one object.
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

public final class ItemActiveConsultationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself to fill this field
   * instead of looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout cardCl;

  @NonNull
  public final MaterialTextView doctorNameTv;

  @NonNull
  public final MaterialTextView doctorRankTv;

  @NonNull
  public final MaterialTextView eventNameTv;

  @NonNull
  public final ShapeableImageView photoIv;

  @NonNull
  public final MaterialTextView visitDateTv;

  @NonNull
  public final MaterialTextView visitTimeTv;

  @NonNull
  public final ImageView visitTypeIv;

  private ItemActiveConsultationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardCl, @NonNull MaterialTextView doctorNameTv,
      @NonNull MaterialTextView doctorRankTv, @NonNull MaterialTextView eventNameTv,
      @NonNull ShapeableImageView photoIv, @NonNull MaterialTextView visitDateTv,
      @NonNull MaterialTextView visitTimeTv, @NonNull ImageView visitTypeIv) {
    this.rootView = rootView;
    this.cardCl = cardCl;
    this.doctorNameTv = doctorNameTv;
    this.doctorRankTv = doctorRankTv;
    this.eventNameTv = eventNameTv;
    this.photoIv = photoIv;
    this.visitDateTv = visitDateTv;
    this.visitTimeTv = visitTimeTv;
    this.visitTypeIv = visitTypeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root gets no layout params from a parent, and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets parent supply layout params
    // while the inflated layout root, not parent, stays the view that is returned and bound.
    View root = inflater.inflate(R.layout.item_active_consultation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveConsultationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // first view not found; the lookups run in field order and stop at the first miss.
    missingId: {
      // Casts the root itself, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup runs.
      ConstraintLayout cardCl = (ConstraintLayout) rootView;

      id = R.id.doctor_name_tv;
      MaterialTextView doctorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameTv == null) {
        break missingId;
      }

      id = R.id.doctor_rank_tv;
      MaterialTextView doctorRankTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorRankTv == null) {
        break missingId;
      }

      id = R.id.event_name_tv;
      MaterialTextView eventNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ShapeableImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.visit_date_tv;
      MaterialTextView visitDateTv = ViewBindings.findChildViewById(rootView, id);
      if (visitDateTv == null) {
        break missingId;
      }

      id = R.id.visit_time_tv;
      MaterialTextView visitTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (visitTimeTv == null) {
        break missingId;
      }

      id = R.id.visit_type_iv;
      ImageView visitTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (visitTypeIv == null) {
        break missingId;
      }

      return new ItemActiveConsultationBinding((ConstraintLayout) rootView, cardCl, doctorNameTv,
          doctorRankTv, eventNameTv, photoIv, visitDateTv, visitTimeTv, visitTypeIv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing doctor
    // rank view gives a message ending in :id/doctor_rank_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
