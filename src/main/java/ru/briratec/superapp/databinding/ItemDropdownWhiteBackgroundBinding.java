/*
 * Wraps the layout item_dropdown_white_background, a single MaterialTextView with no children.
 * Both inflate overloads end in bind, which checks for null and casts the root. textTv and the
 * root refer to one view, so changing one changes what getRoot returns.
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

public final class ItemDropdownWhiteBackgroundBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView textTv;

  private ItemDropdownWhiteBackgroundBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView textTv) {
    this.rootView = rootView;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownWhiteBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownWhiteBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the text view. A given parent only contributes
    // LayoutParams, and attaching is left to addView.
    View root = inflater.inflate(R.layout.item_dropdown_white_background, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownWhiteBackgroundBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a MaterialTextView. Otherwise this same
    // view is stored as both root and textTv.
    MaterialTextView textTv = (MaterialTextView) rootView;

    return new ItemDropdownWhiteBackgroundBinding((MaterialTextView) rootView, textTv);
  }
}
