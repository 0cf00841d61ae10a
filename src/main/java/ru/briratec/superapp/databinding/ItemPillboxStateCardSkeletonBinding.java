/*
 * Binds the item_pillbox_state_card_skeleton layout, whose root is a ShimmerFrameLayout. No child
 * views are looked up, so bind only checks and casts the root. ItemPillboxStateCardBinding calls
 * bind with its included loading_skeleton view.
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

public final class ItemPillboxStateCardSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemPillboxStateCardSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillboxStateCardSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillboxStateCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pillbox_state_card_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillboxStateCardSkeletonBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException with the message "rootView"; the @NonNull
    // annotation alone is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    return new ItemPillboxStateCardSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
