/*
 * Binds the view_components_card layout, a LinearLayout holding four sections: future events, pill
 * box, referrals and step counter. Each section is exposed as a FrameLayout plus a ComposeView.
 * Both inflate overloads produce the tree and hand its root to bind, which finds all eight
 * children by ID, casts the root and creates the holder. Lookup follows field order and stops at
 * the first missing view, throwing a NullPointerException with its resource name, so a returned
 * binding always has all eight references.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewComponentsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout futureEvents;

  /**
   * A ComposeView hosts Compose content inside this view tree; the binding only holds the
   * reference, and setting its content is up to the caller.
   */
  @NonNull
  public final ComposeView futureEventsComposeView;

  @NonNull
  public final FrameLayout pillBox;

  @NonNull
  public final ComposeView pillBoxComposeView;

  @NonNull
  public final FrameLayout referrals;

  @NonNull
  public final ComposeView referralsComposeView;

  @NonNull
  public final FrameLayout stepCounter;

  @NonNull
  public final ComposeView stepCounterComposeView;

  private ViewComponentsCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout futureEvents, @NonNull ComposeView futureEventsComposeView,
      @NonNull FrameLayout pillBox, @NonNull ComposeView pillBoxComposeView,
      @NonNull FrameLayout referrals, @NonNull ComposeView referralsComposeView,
      @NonNull FrameLayout stepCounter, @NonNull ComposeView stepCounterComposeView) {
    this.rootView = rootView;
    this.futureEvents = futureEvents;
    this.futureEventsComposeView = futureEventsComposeView;
    this.pillBox = pillBox;
    this.pillBoxComposeView = pillBoxComposeView;
    this.referrals = referrals;
    this.referralsComposeView = referralsComposeView;
    this.stepCounter = stepCounter;
    this.stepCounterComposeView = stepCounterComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a detached card: with no parent, the root gets no parent-generated layout
    // parameters, and the caller adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComponentsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card's own root rather than parent, which bind needs;
    // attaching, when requested, is done with addView below.
    View root = inflater.inflate(R.layout.view_components_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run future_events, then its ComposeView, then pill_box and its ComposeView, then the
    // referrals and step_counter pairs. If only referrals_compose_view were missing, the first
    // five lookups would succeed and the error would name referrals_compose_view.
    missingId: {
      id = R.id.future_events;
      FrameLayout futureEvents = ViewBindings.findChildViewById(rootView, id);
      if (futureEvents == null) {
        break missingId;
      }

      id = R.id.future_events_compose_view;
      ComposeView futureEventsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (futureEventsComposeView == null) {
        break missingId;
      }

      id = R.id.pill_box;
      FrameLayout pillBox = ViewBindings.findChildViewById(rootView, id);
      if (pillBox == null) {
        break missingId;
      }

      id = R.id.pill_box_compose_view;
      ComposeView pillBoxComposeView = ViewBindings.findChildViewById(rootView, id);
      if (pillBoxComposeView == null) {
        break missingId;
      }

      id = R.id.referrals;
      FrameLayout referrals = ViewBindings.findChildViewById(rootView, id);
      if (referrals == null) {
        break missingId;
      }

      id = R.id.referrals_compose_view;
      ComposeView referralsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (referralsComposeView == null) {
        break missingId;
      }

      id = R.id.step_counter;
      FrameLayout stepCounter = ViewBindings.findChildViewById(rootView, id);
      if (stepCounter == null) {
        break missingId;
      }

      id = R.id.step_counter_compose_view;
      ComposeView stepCounterComposeView = ViewBindings.findChildViewById(rootView, id);
      if (stepCounterComposeView == null) {
        break missingId;
      }

      return new ViewComponentsCardBinding((LinearLayout) rootView, futureEvents,
          futureEventsComposeView, pillBox, pillBoxComposeView, referrals, referralsComposeView,
          stepCounter, stepCounterComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
