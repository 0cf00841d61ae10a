/*
 * Binds item_medcard_future_events, a ConstraintLayout root exposing an events background, a
 * filter icon and indicator, a RecyclerView of future events with its heading, empty-state texts
 * for future and past events, a past-events title and a main title. inflate delegates to bind,
 * which checks nine children by id, throws naming the first absent one, and otherwise builds the
 * binding. contentLayout is the root itself, not a separate child.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemMedcardFutureEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View eventsBackground;

  @NonNull
  public final View filterIndicatorView;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final RecyclerView futureEventsRv;

  @NonNull
  public final MaterialTextView futureEventsTv;

  @NonNull
  public final MaterialTextView noFutureEventsTv;

  @NonNull
  public final MaterialTextView noPastEventsTv;

  @NonNull
  public final MaterialTextView pastTitleTv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemMedcardFutureEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View eventsBackground,
      @NonNull View filterIndicatorView, @NonNull ImageView filterIv,
      @NonNull RecyclerView futureEventsRv, @NonNull MaterialTextView futureEventsTv,
      @NonNull MaterialTextView noFutureEventsTv, @NonNull MaterialTextView noPastEventsTv,
      @NonNull MaterialTextView pastTitleTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.eventsBackground = eventsBackground;
    this.filterIndicatorView = filterIndicatorView;
    this.filterIv = filterIv;
    this.futureEventsRv = futureEventsRv;
    this.futureEventsTv = futureEventsTv;
    this.noFutureEventsTv = noFutureEventsTv;
    this.noPastEventsTv = noPastEventsTv;
    this.pastTitleTv = pastTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedcardFutureEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedcardFutureEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params while inflating; the root is attached by the
    // addView below just when attachToParent is true, and in that case a null parent makes addView
    // fail.
    View root = inflater.inflate(R.layout.item_medcard_future_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedcardFutureEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // contentLayout is the root cast before any lookup, so a root of another type fails here
      // with ClassCastException before any missing-view error can be reported; contentLayout and
      // getRoot then return the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The lookups run in this fixed order and stop at the first null; with events_background
      // present but filter_indicator_view and filter_iv both absent, id holds
      // R.id.filter_indicator_view at the break, so just that name appears in the message.
      id = R.id.events_background;
      View eventsBackground = ViewBindings.findChildViewById(rootView, id);
      if (eventsBackground == null) {
        break missingId;
      }

      id = R.id.filter_indicator_view;
      View filterIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicatorView == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.future_events_rv;
      RecyclerView futureEventsRv = ViewBindings.findChildViewById(rootView, id);
      if (futureEventsRv == null) {
        break missingId;
      }

      id = R.id.future_events_tv;
      MaterialTextView futureEventsTv = ViewBindings.findChildViewById(rootView, id);
      if (futureEventsTv == null) {
        break missingId;
      }

      id = R.id.no_future_events_tv;
      MaterialTextView noFutureEventsTv = ViewBindings.findChildViewById(rootView, id);
      if (noFutureEventsTv == null) {
        break missingId;
      }

      id = R.id.no_past_events_tv;
      MaterialTextView noPastEventsTv = ViewBindings.findChildViewById(rootView, id);
      if (noPastEventsTv == null) {
        break missingId;
      }

      id = R.id.past_title_tv;
      MaterialTextView pastTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pastTitleTv == null) {
        break missingId;
      }

      // title_tv is checked last, so a failure here follows eight successful lookups; the binding
      // is built once all nine succeed.
      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemMedcardFutureEventsBinding((ConstraintLayout) rootView, contentLayout,
          eventsBackground, filterIndicatorView, filterIv, futureEventsRv, futureEventsTv,
          noFutureEventsTv, noPastEventsTv, pastTitleTv, titleTv);
    }
    // Reached just through a break, so id holds the absent view's id; getResourceName turns that
    // integer into its full resource name, so the message carries the name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
