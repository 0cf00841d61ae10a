/*
 * Binds the card, date, doctor name, speciality, button and photo of the item_referral layout.
 * cardCl is the root itself rather than a looked-up child, so bind runs five ID lookups, not six.
 * Both inflate overloads end in bind, which throws naming the first ID it cannot find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout cardCl;

  @NonNull
  public final MaterialTextView dateTv;

  @NonNull
  public final MaterialTextView doctorNameTv;

  @NonNull
  public final MaterialTextView doctorSpecialityTv;

  @NonNull
  public final MaterialButton negativeBtn;

  @NonNull
  public final ShapeableImageView photoIv;

  /**
   * Receives the root twice, as rootView and as cardCl, both from bind.
   */
  private ItemReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardCl, @NonNull MaterialTextView dateTv,
      @NonNull MaterialTextView doctorNameTv, @NonNull MaterialTextView doctorSpecialityTv,
      @NonNull MaterialButton negativeBtn, @NonNull ShapeableImageView photoIv) {
    this.rootView = rootView;
    this.cardCl = cardCl;
    this.dateTv = dateTv;
    this.doctorNameTv = doctorNameTv;
    this.doctorSpecialityTv = doctorSpecialityTv;
    this.negativeBtn = negativeBtn;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no attaching and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and attaching happens only in the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralBinding bind(@NonNull View rootView) {
    int id;
    // Only the five child lookups can break out of this block; the cardCl assignment cannot.
    missingId: {
      // The root's own ID is not searched for; the root is cast and reused, so a
      // non-ConstraintLayout root throws ClassCastException before any lookup.
      ConstraintLayout cardCl = (ConstraintLayout) rootView;

      id = R.id.date_tv;
      MaterialTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.doctor_name_tv;
      MaterialTextView doctorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameTv == null) {
        break missingId;
      }

      id = R.id.doctor_speciality_tv;
      MaterialTextView doctorSpecialityTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorSpecialityTv == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      MaterialButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ShapeableImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      // rootView and cardCl are the same object, so both constructor arguments refer to the root.
      return new ItemReferralBinding((ConstraintLayout) rootView, cardCl, dateTv, doctorNameTv,
          doctorSpecialityTv, negativeBtn, photoIv);
    }
    // If photo_iv is missing, the message ends with the package name followed by :id/photo_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
