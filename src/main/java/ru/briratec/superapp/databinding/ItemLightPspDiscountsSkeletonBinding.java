/*
 * Wraps the ShimmerFrameLayout inflated from item_light_psp_discounts_skeleton. The layout has no
 * children that need binding, so bind only checks for null and casts the root. Both inflate
 * overloads end in that bind.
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

public final class ItemLightPspDiscountsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemLightPspDiscountsSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspDiscountsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspDiscountsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the shimmer root itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_light_psp_discounts_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspDiscountsSkeletonBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, because with no child lookups nothing else here would
    // notice it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a ShimmerFrameLayout; another view type throws
    // ClassCastException.
    return new ItemLightPspDiscountsSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
