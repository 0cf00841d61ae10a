/*
 * Inflates or binds the future events layout, whose only looked-up child is the Compose view. bind
 * finds that view under the root and, once found, passes the root to the handle twice, as rootView
 * and as rootLayout, so both fields point to the same FrameLayout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

/**
 * Typed handles to the future events layout. The root FrameLayout doubles as the
 * navigator's container, and the Compose view draws the list.
 */
public final class ActivityFutureEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout rootLayout;

  private ActivityFutureEventsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFutureEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFutureEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root bind expects; a parent must
    // be given when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_future_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFutureEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        // A missing compose_view ends the block; its id is then turned into a resource name for
        // the exception.
        break missingId;
      }

      // The root is cast, not looked up: it is the view with this id.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityFutureEventsBinding((FrameLayout) rootView, composeView, rootLayout);
    }
    // getResourceName gives the id's package, type and entry name, in the form
    // package:id/compose_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
