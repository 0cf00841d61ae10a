/*
 * Inflates the fragment_booking_free_consultation_success layout and collects typed references to
 * its views. Unlike a ConstraintLayout root, the root here is a FrameLayout and is exposed only
 * through getRoot; every other view, including the scroll content ConstraintLayout, is looked up
 * by id. bind runs eleven lookups in a fixed order and stops at the first view it cannot find,
 * throwing an exception that names it. The inflate overloads only create the hierarchy and
 * delegate to bind.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.consultation.cancelbooking.ui.BookingInfoView;

public final class FragmentBookingFreeConsultationSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View appointmentReminderBackground;

  @NonNull
  public final MaterialTextView appointmentReminderTitleLine1Tv;

  @NonNull
  public final MaterialTextView appointmentReminderTitleLine2Tv;

  /**
   * Required ScrollView; scrollViewContent is a separate ConstraintLayout found by its own id.
   */
  @NonNull
  public final ScrollView backgroundLayout;

  @NonNull
  public final ImageView bookingClockIv;

  @NonNull
  public final BookingInfoView bookingInfoView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageView closeBtnIv;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final MaterialTextView paymentAcceptedTitleTv;

  /**
   * Found by id rather than taken from the root, because here the root is a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout scrollViewContent;

  private FragmentBookingFreeConsultationSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull View appointmentReminderBackground,
      @NonNull MaterialTextView appointmentReminderTitleLine1Tv,
      @NonNull MaterialTextView appointmentReminderTitleLine2Tv,
      @NonNull ScrollView backgroundLayout, @NonNull ImageView bookingClockIv,
      @NonNull BookingInfoView bookingInfoView, @NonNull MaterialButton cancelBtn,
      @NonNull ImageView closeBtnIv, @NonNull MaterialButton okBtn,
      @NonNull MaterialTextView paymentAcceptedTitleTv,
      @NonNull ConstraintLayout scrollViewContent) {
    this.rootView = rootView;
    this.appointmentReminderBackground = appointmentReminderBackground;
    this.appointmentReminderTitleLine1Tv = appointmentReminderTitleLine1Tv;
    this.appointmentReminderTitleLine2Tv = appointmentReminderTitleLine2Tv;
    this.backgroundLayout = backgroundLayout;
    this.bookingClockIv = bookingClockIv;
    this.bookingInfoView = bookingInfoView;
    this.cancelBtn = cancelBtn;
    this.closeBtnIv = closeBtnIv;
    this.okBtn = okBtn;
    this.paymentAcceptedTitleTv = paymentAcceptedTitleTv;
    this.scrollViewContent = scrollViewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingFreeConsultationSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingFreeConsultationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToParent is passed as false.
    // The parent, if given, still supplies layout params, and a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_booking_free_consultation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingFreeConsultationSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, then breaks out on null, so id always names the first
    // absent view. Example: if ok_btn is absent but the preceding eight lookups succeed, the last
    // two are skipped and the message names ok_btn. A view of another class under an id throws
    // ClassCastException at the assignment instead of breaking.
    missingId: {
      id = R.id.appointment_reminder_background;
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

      id = R.id.background_layout;
      ScrollView backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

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

      id = R.id.close_btn_iv;
      ImageView closeBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnIv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.payment_accepted_title_tv;
      MaterialTextView paymentAcceptedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentAcceptedTitleTv == null) {
        break missingId;
      }

      id = R.id.scroll_view_content;
      ConstraintLayout scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a FrameLayout,
      // even after every child was found.
      return new FragmentBookingFreeConsultationSuccessBinding((FrameLayout) rootView,
          appointmentReminderBackground, appointmentReminderTitleLine1Tv,
          appointmentReminderTitleLine2Tv, backgroundLayout, bookingClockIv, bookingInfoView,
          cancelBtn, closeBtnIv, okBtn, paymentAcceptedTitleTv, scrollViewContent);
    }
    // Turns the numeric id into its "package:type/name" resource name so the NullPointerException
    // text points to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
