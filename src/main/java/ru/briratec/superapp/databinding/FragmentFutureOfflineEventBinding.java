/*
 * Binds the views of the fragment_future_offline_event layout to typed fields so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind resolves each required child by id, pairs the children with the root itself and
 * passes everything to the private constructor. It stops at the first id it cannot find and
 * reports that id by resource name in a NullPointerException, so every binding it returns has all
 * fifteen looked-up children and the root set. The object only holds view references and keeps no
 * other state.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentFutureOfflineEventBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores this same object in contentNsv
   * too.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialTextView cancelRulesTv;

  /**
   * Not looked up by id: bind casts the root to NestedScrollView and stores it here, so this field
   * and getRoot() give the same instance.
   */
  @NonNull
  public final NestedScrollView contentNsv;

  @NonNull
  public final MaterialTextView dateAndTimeTv;

  @NonNull
  public final MaterialTextView doctorNameTv;

  @NonNull
  public final MaterialTextView doctorTitleTv;

  @NonNull
  public final MaterialTextView experienceTv;

  /**
   * Typed as a plain TextView, unlike the MaterialTextView fields around it, so only TextView
   * methods are available without a cast.
   */
  @NonNull
  public final TextView howToPrepareDescTv;

  @NonNull
  public final MaterialTextView howToPrepareTv;

  /**
   * Held as a plain View; bind only requires that a view with this id exists, not that it has any
   * subtype.
   */
  @NonNull
  public final View paymentBackgroundView;

  @NonNull
  public final MaterialTextView paymentStatusInClinicTv;

  @NonNull
  public final ShapeableImageView photoIv;

  @NonNull
  public final MaterialTextView placeInfoTv;

  @NonNull
  public final MaterialTextView placeTv;

  @NonNull
  public final MaterialTextView priceTitleTv;

  @NonNull
  public final MaterialTextView sumTv;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no
   * argument is null when it runs.
   */
  private FragmentFutureOfflineEventBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialTextView cancelRulesTv,
      @NonNull NestedScrollView contentNsv, @NonNull MaterialTextView dateAndTimeTv,
      @NonNull MaterialTextView doctorNameTv, @NonNull MaterialTextView doctorTitleTv,
      @NonNull MaterialTextView experienceTv, @NonNull TextView howToPrepareDescTv,
      @NonNull MaterialTextView howToPrepareTv, @NonNull View paymentBackgroundView,
      @NonNull MaterialTextView paymentStatusInClinicTv, @NonNull ShapeableImageView photoIv,
      @NonNull MaterialTextView placeInfoTv, @NonNull MaterialTextView placeTv,
      @NonNull MaterialTextView priceTitleTv, @NonNull MaterialTextView sumTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelRulesTv = cancelRulesTv;
    this.contentNsv = contentNsv;
    this.dateAndTimeTv = dateAndTimeTv;
    this.doctorNameTv = doctorNameTv;
    this.doctorTitleTv = doctorTitleTv;
    this.experienceTv = experienceTv;
    this.howToPrepareDescTv = howToPrepareDescTv;
    this.howToPrepareTv = howToPrepareTv;
    this.paymentBackgroundView = paymentBackgroundView;
    this.paymentStatusInClinicTv = paymentStatusInClinicTv;
    this.photoIv = photoIv;
    this.placeInfoTv = placeInfoTv;
    this.placeTv = placeTv;
    this.priceTitleTv = priceTitleTv;
    this.sumTv = sumTv;
  }

  /**
   * Implements ViewBinding with the return type narrowed from View to NestedScrollView, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFutureOfflineEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into layout
    // parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFutureOfflineEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is left to addView below; inflating with attaching on would return the parent, and bind
    // needs the inflated root.
    View root = inflater.inflate(R.layout.fragment_future_offline_event, parent, false);
    // A true flag needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFutureOfflineEventBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is set before each search, on a break it
    // names exactly the view that was missing.
    int id;
    // The labelled block gives every failed lookup one exit: a break skips the return and jumps to
    // the error path after the block, so a partly filled binding is never built.
    missingId: {
      id = R.id.cancel_btn;
      // findChildViewById searches the root's descendants for this id and returns null when none
      // matches.
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_rules_tv;
      MaterialTextView cancelRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelRulesTv == null) {
        break missingId;
      }

      // The root itself is the content scroll view. The cast throws ClassCastException if the
      // layout's root has another type, and it leaves id unchanged, still holding the last
      // successful lookup.
      NestedScrollView contentNsv = (NestedScrollView) rootView;

      id = R.id.date_and_time_tv;
      MaterialTextView dateAndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeTv == null) {
        break missingId;
      }

      id = R.id.doctor_name_tv;
      MaterialTextView doctorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameTv == null) {
        break missingId;
      }

      id = R.id.doctor_title_tv;
      MaterialTextView doctorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorTitleTv == null) {
        break missingId;
      }

      id = R.id.experience_tv;
      MaterialTextView experienceTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceTv == null) {
        break missingId;
      }

      id = R.id.how_to_prepare_desc_tv;
      TextView howToPrepareDescTv = ViewBindings.findChildViewById(rootView, id);
      if (howToPrepareDescTv == null) {
        break missingId;
      }

      id = R.id.how_to_prepare_tv;
      MaterialTextView howToPrepareTv = ViewBindings.findChildViewById(rootView, id);
      if (howToPrepareTv == null) {
        break missingId;
      }

      id = R.id.payment_background_view;
      View paymentBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (paymentBackgroundView == null) {
        break missingId;
      }

      id = R.id.payment_status_in_clinic_tv;
      MaterialTextView paymentStatusInClinicTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusInClinicTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ShapeableImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.place_info_tv;
      MaterialTextView placeInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (placeInfoTv == null) {
        break missingId;
      }

      id = R.id.place_tv;
      MaterialTextView placeTv = ViewBindings.findChildViewById(rootView, id);
      if (placeTv == null) {
        break missingId;
      }

      id = R.id.price_title_tv;
      MaterialTextView priceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.sum_tv;
      MaterialTextView sumTv = ViewBindings.findChildViewById(rootView, id);
      if (sumTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast again for the rootView
      // field, so that field refers to the same object as contentNsv.
      return new FragmentFutureOfflineEventBinding((NestedScrollView) rootView, cancelBtn,
          cancelRulesTv, contentNsv, dateAndTimeTv, doctorNameTv, doctorTitleTv, experienceTv,
          howToPrepareDescTv, howToPrepareTv, paymentBackgroundView, paymentStatusInClinicTv,
          photoIv, placeInfoTv, placeTv, priceTitleTv, sumTv);
    }
    // Example: if sum_tv is absent, id still equals R.id.sum_tv here, and getResourceName yields
    // its full package:type/entry name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
