package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * A view binding class for the layout/layout_selected_booking.xml.
 * This class simplifies working with layout files, making it easy to access layout properties.
 *
 * @see ViewBinding
 */
public final class LayoutSelectedBookingBinding implements ViewBinding {
  /**
   * The root is held apart from the public fields so getRoot can return it as a LinearLayout
   * without a cast at each call.
   */
  @NonNull
  private final LinearLayout rootView;

    /**
     * A text view that displays the duration of the reservation.
     */
    @NonNull
  public final MaterialTextView durationTv;

    /**
     * A text view that displays the time of the reservation.
     */
    @NonNull
  public final MaterialTextView timeTv;

  /**
   * Private, so instances come only from bind, which has already checked that both child views
   * exist.
   */
  private LayoutSelectedBookingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView durationTv, @NonNull MaterialTextView timeTv) {
    this.rootView = rootView;
    this.durationTv = durationTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code LayoutSelectedBookingBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @return A new instance of {@code LayoutSelectedBookingBinding}.
   */
  @NonNull
  public static LayoutSelectedBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code LayoutSelectedBookingBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @param parent The parent ViewGroup that the inflated layout will be attached to.
   * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
   * @return A new instance of {@code LayoutSelectedBookingBinding}.
   */
  @NonNull
  public static LayoutSelectedBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent. Passing
    // parent still builds the root's layout params for that container.
    View root = inflater.inflate(R.layout.layout_selected_booking, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code LayoutSelectedBookingBinding}.
   *
   * @param rootView The root {@link View} of the layout.
   * @return A new instance of {@code LayoutSelectedBookingBinding} bound to the {@link View}.
   * @throws NullPointerException if the {@link View} lacks a required child view.
   */
  @NonNull
  public static LayoutSelectedBookingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id always holds the ID of the last lookup, so after a break it names the first view that was
    // missing.
    missingId: {
      id = R.id.duration_tv;
      MaterialTextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MaterialTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // error.
      return new LayoutSelectedBookingBinding((LinearLayout) rootView, durationTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
