/*
 * Holds typed references to the views of the item_future_event layout: a ConstraintLayout root
 * plus doctor name, doctor rank, event name, photo, visit date, visit time and visit-type icon.
 * The inflate overloads build the view tree from R.layout.item_future_event and pass it to bind,
 * which resolves each child by id and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. The root is kept twice, as the private rootView
 * returned by getRoot and as the public cardCl, and both point to the same object.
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

public final class ItemFutureEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills this field by casting the root view itself, so cardCl and
   * getRoot() return the same instance.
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

  private ItemFutureEventBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFutureEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFutureEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. Parent only supplies layout params, and addView below does
    // the attaching. This keeps root as the inflated item view, because asking the inflater to
    // attach would make it return the parent instead.
    View root = inflater.inflate(R.layout.item_future_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFutureEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labelled block and skips the return, with id still holding
    // the lookup that failed. When several views are absent, the one checked first in this order
    // is the one reported.
    missingId: {
      // This cast cannot break out of the block: if the layout's top view is not a
      // ConstraintLayout, a ClassCastException is thrown before any child is checked.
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

      return new ItemFutureEventBinding((ConstraintLayout) rootView, cardCl, doctorNameTv,
          doctorRankTv, eventNameTv, photoIv, visitDateTv, visitTimeTv, visitTypeIv);
    }
    // Reached only through a break. If every view but visit_time_tv is found, id is
    // R.id.visit_time_tv here, and the message ends with the full name in the form
    // package:id/visit_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
