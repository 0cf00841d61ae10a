/*
 * Binds the view_consultation_calendar layout, which is inflated directly into a caller-supplied
 * parent, and exposes fourteen child views. These are two RecyclerViews for dates and times, a
 * progress indicator, a placeholder text, text views for month name, name and address, on_the_map,
 * online duration and two prices, a strikethrough view, a divider, a barrier and an inner
 * ConstraintLayout. inflate attaches the layout's content to parent and binds parent itself, so
 * getRoot returns the parent rather than a view declared in this layout. bind checks each child by
 * ID in field order and throws on the first one absent.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewConsultationCalendarBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate, it is the parent the layout was
   * inflated into, which is why it is typed as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView datesRv;

  @NonNull
  public final View dividerView;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the views it references; it has
   * no visible content but must still be present for bind to succeed.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextView monthNameTv;

  @NonNull
  public final TextView nameAndAddressTv;

  @NonNull
  public final TextView onTheMapTv;

  @NonNull
  public final TextView onlineDurationTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceWithoutDiscountTv;

  @NonNull
  public final MaterialTextView slotsPlaceholderTv;

  @NonNull
  public final View strikethrough;

  @NonNull
  public final CircularProgressIndicator timeSlotsProgress;

  @NonNull
  public final RecyclerView timesRv;

  private ViewConsultationCalendarBinding(@NonNull View rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView datesRv,
      @NonNull View dividerView, @NonNull Barrier headerBarrier, @NonNull TextView monthNameTv,
      @NonNull TextView nameAndAddressTv, @NonNull TextView onTheMapTv,
      @NonNull TextView onlineDurationTv, @NonNull TextView priceTv,
      @NonNull TextView priceWithoutDiscountTv, @NonNull MaterialTextView slotsPlaceholderTv,
      @NonNull View strikethrough, @NonNull CircularProgressIndicator timeSlotsProgress,
      @NonNull RecyclerView timesRv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.datesRv = datesRv;
    this.dividerView = dividerView;
    this.headerBarrier = headerBarrier;
    this.monthNameTv = monthNameTv;
    this.nameAndAddressTv = nameAndAddressTv;
    this.onTheMapTv = onTheMapTv;
    this.onlineDurationTv = onlineDurationTv;
    this.priceTv = priceTv;
    this.priceWithoutDiscountTv = priceWithoutDiscountTv;
    this.slotsPlaceholderTv = slotsPlaceholderTv;
    this.strikethrough = strikethrough;
    this.timeSlotsProgress = timeSlotsProgress;
    this.timesRv = timesRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultationCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" because the content is added into parent and parent
    // becomes the bound root; a null parent would leave nothing to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the content to parent and returns
    // parent, so the return value is not kept and bind is called on parent directly.
    inflater.inflate(R.layout.view_consultation_calendar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultationCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order matters for the message: if both price_tv and times_rv were absent, price_tv is
    // checked first and is the one reported, and times_rv is never searched.
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.dates_rv;
      RecyclerView datesRv = ViewBindings.findChildViewById(rootView, id);
      if (datesRv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.month_name_tv;
      TextView monthNameTv = ViewBindings.findChildViewById(rootView, id);
      if (monthNameTv == null) {
        break missingId;
      }

      id = R.id.name_and_address_tv;
      TextView nameAndAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (nameAndAddressTv == null) {
        break missingId;
      }

      id = R.id.on_the_map_tv;
      TextView onTheMapTv = ViewBindings.findChildViewById(rootView, id);
      if (onTheMapTv == null) {
        break missingId;
      }

      id = R.id.online_duration_tv;
      TextView onlineDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineDurationTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.price_without_discount_tv;
      TextView priceWithoutDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (priceWithoutDiscountTv == null) {
        break missingId;
      }

      id = R.id.slots_placeholder_tv;
      MaterialTextView slotsPlaceholderTv = ViewBindings.findChildViewById(rootView, id);
      if (slotsPlaceholderTv == null) {
        break missingId;
      }

      id = R.id.strikethrough;
      View strikethrough = ViewBindings.findChildViewById(rootView, id);
      if (strikethrough == null) {
        break missingId;
      }

      id = R.id.time_slots_progress;
      CircularProgressIndicator timeSlotsProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsProgress == null) {
        break missingId;
      }

      id = R.id.times_rv;
      RecyclerView timesRv = ViewBindings.findChildViewById(rootView, id);
      if (timesRv == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View passed in is accepted as long as all fourteen
      // children are found under it.
      return new ViewConsultationCalendarBinding(rootView, containerLayout, datesRv, dividerView,
          headerBarrier, monthNameTv, nameAndAddressTv, onTheMapTv, onlineDurationTv, priceTv,
          priceWithoutDiscountTv, slotsPlaceholderTv, strikethrough, timeSlotsProgress, timesRv);
    }
    // getResourceName maps the int ID to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
