/*
 * Wraps an inflated item_dashboard_content_medpacs_skeleton layout whose root is a
 * ShimmerFrameLayout, with no child views bound. Both inflate overloads end in bind, which casts
 * the view it is given. A root of any other type therefore fails there with a ClassCastException.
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

public final class ItemDashboardContentMedpacsSkeletonBinding implements ViewBinding {
  /**
   * The only view this binding holds; getRoot returns it unchanged.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemDashboardContentMedpacsSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardContentMedpacsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardContentMedpacsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params, then attaches by hand; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_dashboard_content_medpacs_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardContentMedpacsSkeletonBinding bind(@NonNull View rootView) {
    // Rejects a null root before the cast, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDashboardContentMedpacsSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
