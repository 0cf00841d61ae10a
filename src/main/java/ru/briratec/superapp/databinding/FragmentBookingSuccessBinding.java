/*
 * Holds typed references to the views of the booking-success layout so callers need not look each
 * one up by ID. A binding is created only through bind, either on a view tree that is already
 * inflated or through an inflate overload, which inflates the layout and then delegates to bind.
 * bind looks up each required child in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. Otherwise it passes every view to the private
 * constructor, which stores them in final fields.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;
import ru.briratec.superapp.ui.consultation.cancelbooking.ui.BookingInfoView;

/**
 * All fields are final and set once by the constructor, and none is null once bind returns,
 * because bind throws before constructing if any lookup fails.
 */
public final class FragmentBookingSuccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View appointmentReminderBackground;

  @NonNull
  public final MaterialTextView appointmentReminderTitleLine1Tv;

  @NonNull
  public final MaterialTextView appointmentReminderTitleLine2Tv;

  /**
   * Refers to the same NestedScrollView object as rootView, since bind fills it by casting the
   * root rather than by a lookup.
   */
  @NonNull
  public final NestedScrollView backgroundLayout;

  @NonNull
  public final ImageView bookingClockIv;

  @NonNull
  public final BookingInfoView bookingInfoView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialTextView cancelRulesTv;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * setting this one changes several widgets at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final MaterialButton okContinueBtn;

  @NonNull
  public final MaterialTextView paymentAcceptedDescriptionTv;

  @NonNull
  public final MaterialTextView paymentAcceptedTitleTv;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBookingSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull View appointmentReminderBackground,
      @NonNull MaterialTextView appointmentReminderTitleLine1Tv,
      @NonNull MaterialTextView appointmentReminderTitleLine2Tv,
      @NonNull NestedScrollView backgroundLayout, @NonNull ImageView bookingClockIv,
      @NonNull BookingInfoView bookingInfoView, @NonNull MaterialButton cancelBtn,
      @NonNull MaterialTextView cancelRulesTv, @NonNull ConstraintLayout contentCl,
      @NonNull Group contentGroup, @NonNull FullscreenErrorView fullscreenEv,
      @NonNull MaterialButton okContinueBtn,
      @NonNull MaterialTextView paymentAcceptedDescriptionTv,
      @NonNull MaterialTextView paymentAcceptedTitleTv,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.appointmentReminderBackground = appointmentReminderBackground;
    this.appointmentReminderTitleLine1Tv = appointmentReminderTitleLine1Tv;
    this.appointmentReminderTitleLine2Tv = appointmentReminderTitleLine2Tv;
    this.backgroundLayout = backgroundLayout;
    this.bookingClockIv = bookingClockIv;
    this.bookingInfoView = bookingInfoView;
    this.cancelBtn = cancelBtn;
    this.cancelRulesTv = cancelRulesTv;
    this.contentCl = contentCl;
    this.contentGroup = contentGroup;
    this.fullscreenEv = fullscreenEv;
    this.okContinueBtn = okContinueBtn;
    this.paymentAcceptedDescriptionTv = paymentAcceptedDescriptionTv;
    this.paymentAcceptedTitleTv = paymentAcceptedTitleTv;
    this.progress = progress;
  }

  /**
   * The object returned is the root of the inflated tree; its static type is NestedScrollView
   * because bind casts the root to that class.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets LayoutInflater build layout parameters for
    // the root from parent, and leaves the adding to the next step so the view is never attached
    // twice.
    View root = inflater.inflate(R.layout.fragment_booking_success, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, or the casts further down throw ClassCastException.
   */
  @NonNull
  public static FragmentBookingSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before searching, so after a break id still holds the view that was not
    // found; for example, a missing cancel_btn leaves the block with id equal to R.id.cancel_btn,
    // and the views after it are never searched.
    missingId: {
      id = R.id.appointment_reminder_background;
      // findChildViewById searches only below rootView and returns null when nothing matches,
      // which is why every result is checked.
      View appointmentReminderBackground = ViewBindings.findChildViewById(rootView, id);
      if (appointmentReminderBackground == null) {
        break missingId;
      }

      id = R.id.appointment_reminder_title_line_1_tv;
      MaterialTextView appointmentReminderTitleLine1Tv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentReminderTitleLine1Tv == null) {
        break missingId;
      }

      id = R.id.appointment_reminder_title_line_2_tv;
      MaterialTextView appointmentReminderTitleLine2Tv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentReminderTitleLine2Tv == null) {
        break missingId;
      }

      // The root is not looked up because findChildViewById does not match the root view itself.
      NestedScrollView backgroundLayout = (NestedScrollView) rootView;

      id = R.id.booking_clock_iv;
      ImageView bookingClockIv = ViewBindings.findChildViewById(rootView, id);
      if (bookingClockIv == null) {
        break missingId;
      }

      id = R.id.booking_info_view;
      BookingInfoView bookingInfoView = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoView == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_rules_tv;
      MaterialTextView cancelRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelRulesTv == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.ok_continue_btn;
      MaterialButton okContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (okContinueBtn == null) {
        break missingId;
      }

      id = R.id.payment_accepted_description_tv;
      MaterialTextView paymentAcceptedDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentAcceptedDescriptionTv == null) {
        break missingId;
      }

      id = R.id.payment_accepted_title_tv;
      MaterialTextView paymentAcceptedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentAcceptedTitleTv == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed.
      return new FragmentBookingSuccessBinding((NestedScrollView) rootView,
          appointmentReminderBackground, appointmentReminderTitleLine1Tv,
          appointmentReminderTitleLine2Tv, backgroundLayout, bookingClockIv, bookingInfoView,
          cancelBtn, cancelRulesTv, contentCl, contentGroup, fullscreenEv, okContinueBtn,
          paymentAcceptedDescriptionTv, paymentAcceptedTitleTv, progress);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message, and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
