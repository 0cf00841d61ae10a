/*
 * Wraps an item_dashboard_future_events_skeleton layout whose root is a ShimmerFrameLayout, with
 * no children bound. inflate builds the tree and passes it to bind, which casts it, so the binding
 * is a typed handle on that root.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.briratec.superapp.R;

public final class ItemDashboardFutureEventsSkeletonBinding implements ViewBinding {
  /**
   * Held so getRoot can return the ShimmerFrameLayout type and not a plain View.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemDashboardFutureEventsSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardFutureEventsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardFutureEventsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_future_events_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardFutureEventsSkeletonBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDashboardFutureEventsSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
