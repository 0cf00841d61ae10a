/*
 * Binds the seven child views of the cancel-booking-reason layout under a FrameLayout root. The
 * inflate overloads inflate the layout and pass it to bind. bind looks up the children in
 * declaration order and stops at the first absent one, throwing with its resource name; when all
 * are found it builds the binding through the private constructor, so every field is non-null.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class FragmentCancelBookingReasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBookingReasonTitleTv;

  @NonNull
  public final RecyclerView cancelReasonsRv;

  @NonNull
  public final ImageView closeBtnIv;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final ImageView imageIv;

  /**
   * A NestedScrollView, unlike the plain ScrollView that FragmentCancelledBookingBinding exposes
   * under the same field name.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * An app-defined ProgressButtonView; bind only checks that a view with send_pb_btn exists and
   * has this type.
   */
  @NonNull
  public final ProgressButtonView sendPbBtn;

  private FragmentCancelBookingReasonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelBookingReasonTitleTv, @NonNull RecyclerView cancelReasonsRv,
      @NonNull ImageView closeBtnIv, @NonNull ConstraintLayout contentWrapper,
      @NonNull ImageView imageIv, @NonNull NestedScrollView scrollView,
      @NonNull ProgressButtonView sendPbBtn) {
    this.rootView = rootView;
    this.cancelBookingReasonTitleTv = cancelBookingReasonTitleTv;
    this.cancelReasonsRv = cancelReasonsRv;
    this.closeBtnIv = closeBtnIv;
    this.contentWrapper = contentWrapper;
    this.imageIv = imageIv;
    this.scrollView = scrollView;
    this.sendPbBtn = sendPbBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelBookingReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelBookingReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens below when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cancel_booking_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelBookingReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each id assignment comes before its lookup, so a missing scroll_view, for example, leaves
    // the block with id equal to R.id.scroll_view and skips the send_pb_btn lookup.
    missingId: {
      id = R.id.cancel_booking_reason_title_tv;
      TextView cancelBookingReasonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingReasonTitleTv == null) {
        break missingId;
      }

      id = R.id.cancel_reasons_rv;
      RecyclerView cancelReasonsRv = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonsRv == null) {
        break missingId;
      }

      id = R.id.close_btn_iv;
      ImageView closeBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnIv == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_pb_btn;
      ProgressButtonView sendPbBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendPbBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentCancelBookingReasonBinding((FrameLayout) rootView,
          cancelBookingReasonTitleTv, cancelReasonsRv, closeBtnIv, contentWrapper, imageIv,
          scrollView, sendPbBtn);
    }
    // getResourceName turns the numeric id into a readable name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
