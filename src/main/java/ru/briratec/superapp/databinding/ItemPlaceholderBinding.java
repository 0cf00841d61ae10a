/*
 * Binds the item_placeholder layout, whose root is itself a MaterialTextView. bind checks and
 * casts that root, and the same view object fills both rootView and placeTv, so no child lookup or
 * missing-id error exists.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * The same object as the root, so text set through this field is what getRoot shows.
   */
  @NonNull
  public final MaterialTextView placeTv;

  private ItemPlaceholderBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView placeTv) {
    this.rootView = rootView;
    this.placeTv = placeTv;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceholderBinding bind(@NonNull View rootView) {
    // A null argument becomes a NullPointerException with the message "rootView", since the
    // annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialTextView throws a ClassCastException here, before the
    // constructor runs.
    MaterialTextView placeTv = (MaterialTextView) rootView;

    return new ItemPlaceholderBinding((MaterialTextView) rootView, placeTv);
  }
}
