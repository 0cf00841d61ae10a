/*
 * Binds the eight child views of the cancelled-booking layout under a FrameLayout root. The
 * inflate overloads inflate the layout and delegate to bind. bind checks each required child in a
 * fixed order and throws with the resource name of the first one it cannot find; otherwise it
 * passes them all to the private constructor, which stores them in final fields.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.consultation.cancelbooking.ui.BookingInfoView;

public final class FragmentCancelledBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same app-defined view type that FragmentBookingSuccessBinding binds under the same ID
   * name.
   */
  @NonNull
  public final BookingInfoView bookingInfoView;

  @NonNull
  public final ImageView closeBtnIv;

  @NonNull
  public final MaterialTextView contactUsTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final MaterialButton goToMainBtnTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * A plain android.widget.ScrollView; the lookup returns whatever view carries scroll_view in
   * this layout, typed as this class.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  private FragmentCancelledBookingBinding(@NonNull FrameLayout rootView,
      @NonNull BookingInfoView bookingInfoView, @NonNull ImageView closeBtnIv,
      @NonNull MaterialTextView contactUsTv, @NonNull TextView descriptionTv,
      @NonNull MaterialButton goToMainBtnTv, @NonNull ImageView iconIv,
      @NonNull ScrollView scrollView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bookingInfoView = bookingInfoView;
    this.closeBtnIv = closeBtnIv;
    this.contactUsTv = contactUsTv;
    this.descriptionTv = descriptionTv;
    this.goToMainBtnTv = goToMainBtnTv;
    this.iconIv = iconIv;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelledBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelledBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters for the root; the add happens below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cancelled_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelledBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The order of lookups decides which ID is reported: if both contact_us_tv and icon_iv are
    // absent, id still holds R.id.contact_us_tv at the break.
    missingId: {
      id = R.id.booking_info_view;
      BookingInfoView bookingInfoView = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoView == null) {
        break missingId;
      }

      id = R.id.close_btn_iv;
      ImageView closeBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnIv == null) {
        break missingId;
      }

      id = R.id.contact_us_tv;
      MaterialTextView contactUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.go_to_main_btn_tv;
      MaterialButton goToMainBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (goToMainBtnTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // R.id constants are shared across the app's layouts, so this is the same title_tv constant
      // that FragmentCallQuestionDialogBinding uses; only the search under this root decides which
      // view is found.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentCancelledBookingBinding((FrameLayout) rootView, bookingInfoView,
          closeBtnIv, contactUsTv, descriptionTv, goToMainBtnTv, iconIv, scrollView, titleTv);
    }
    // Runs only after a break and turns the numeric id into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
