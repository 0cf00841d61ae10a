/*
 * Binds item_medcard_past_diagnostic_event, a ConstraintLayout root with an event name, a photo
 * image, a status, a title and a visit date and time among its descendants. bind casts the root to
 * serve as cardCl, then checks six views by id in a fixed order and throws naming the first
 * missing one. inflate delegates to bind after inflating.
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

public final class ItemMedcardPastDiagnosticEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardCl;

  @NonNull
  public final MaterialTextView eventNameTv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final MaterialTextView statusTv;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialTextView visitDateTv;

  @NonNull
  public final MaterialTextView visitTimeTv;

  private ItemMedcardPastDiagnosticEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardCl, @NonNull MaterialTextView eventNameTv,
      @NonNull ImageView photoIv, @NonNull MaterialTextView statusTv,
      @NonNull MaterialTextView titleTv, @NonNull MaterialTextView visitDateTv,
      @NonNull MaterialTextView visitTimeTv) {
    this.rootView = rootView;
    this.cardCl = cardCl;
    this.eventNameTv = eventNameTv;
    this.photoIv = photoIv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.visitDateTv = visitDateTv;
    this.visitTimeTv = visitTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedcardPastDiagnosticEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedcardPastDiagnosticEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the inflated root; the root joins parent
    // through the addView below just when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_medcard_past_diagnostic_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedcardPastDiagnosticEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cardCl is the root view, cast before any lookup, so cardCl and getRoot return the same
      // ConstraintLayout; a root of another type fails here with ClassCastException before any id
      // is checked.
      ConstraintLayout cardCl = (ConstraintLayout) rootView;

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

      // status_tv is the third of six lookups; with it missing, id holds R.id.status_tv at the
      // break and title_tv, visit_date_tv and visit_time_tv are not looked up.
      id = R.id.status_tv;
      MaterialTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      return new ItemMedcardPastDiagnosticEventBinding((ConstraintLayout) rootView, cardCl,
          eventNameTv, photoIv, statusTv, titleTv, visitDateTv, visitTimeTv);
    }
    // Reached just through a break, so id holds the absent view's id; getResourceName gives its
    // full resource name, and the failure surfaces as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
