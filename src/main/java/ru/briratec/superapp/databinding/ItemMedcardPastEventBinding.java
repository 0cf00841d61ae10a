/*
 * Holds typed references to the views of the item_medcard_past_event layout: a ConstraintLayout
 * root plus text views, an ImageView and a ShapeableImageView with ids such as doctor_name_tv,
 * visit_date_tv and photo_iv. Both inflate methods build the view tree and pass its root to bind;
 * callers that already have the view can call bind directly. bind resolves the nine children in a
 * fixed order and throws on the first one it cannot find, so a returned instance has every field
 * set.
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

public final class ItemMedcardPastEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout cardCl;

  @NonNull
  public final MaterialTextView doctorNameTv;

  @NonNull
  public final MaterialTextView doctorRankTv;

  @NonNull
  public final ImageView onlineIv;

  @NonNull
  public final ShapeableImageView photoIv;

  @NonNull
  public final MaterialTextView placeTv;

  @NonNull
  public final MaterialTextView statusTv;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialTextView visitDateTv;

  @NonNull
  public final MaterialTextView visitTimeTv;

  private ItemMedcardPastEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardCl, @NonNull MaterialTextView doctorNameTv,
      @NonNull MaterialTextView doctorRankTv, @NonNull ImageView onlineIv,
      @NonNull ShapeableImageView photoIv, @NonNull MaterialTextView placeTv,
      @NonNull MaterialTextView statusTv, @NonNull MaterialTextView titleTv,
      @NonNull MaterialTextView visitDateTv, @NonNull MaterialTextView visitTimeTv) {
    this.rootView = rootView;
    this.cardCl = cardCl;
    this.doctorNameTv = doctorNameTv;
    this.doctorRankTv = doctorRankTv;
    this.onlineIv = onlineIv;
    this.photoIv = photoIv;
    this.placeTv = placeTv;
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
  public static ItemMedcardPastEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedcardPastEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than the parent, which is
    // what bind needs; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_medcard_past_event, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedcardPastEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is the card itself and is taken by casting, not by lookup, because
      // findChildViewById searches only below the root; a root of another type fails here with
      // ClassCastException.
      ConstraintLayout cardCl = (ConstraintLayout) rootView;

      // Lookups stop at the first null. For example, if doctor_rank_tv is absent, the break leaves
      // id holding R.id.doctor_rank_tv, and online_iv through visit_time_tv are never searched.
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

      id = R.id.online_iv;
      ImageView onlineIv = ViewBindings.findChildViewById(rootView, id);
      if (onlineIv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ShapeableImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.place_tv;
      MaterialTextView placeTv = ViewBindings.findChildViewById(rootView, id);
      if (placeTv == null) {
        break missingId;
      }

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

      // Reached only when all nine lookups succeeded; the root is passed twice, as rootView and as
      // cardCl.
      return new ItemMedcardPastEventBinding((ConstraintLayout) rootView, cardCl, doctorNameTv,
          doctorRankTv, onlineIv, photoIv, placeTv, statusTv, titleTv, visitDateTv, visitTimeTv);
    }
    // Turns the id left by the failed lookup into its resource name, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
