/*
 * Wraps the layout item_dropdown, whose root is a single MaterialTextView with no children.
 * inflate creates the view and calls bind, and bind only casts the root. Both fields therefore
 * point at the same view.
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

public final class ItemDropdownBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView textTv;

  private ItemDropdownBinding(@NonNull MaterialTextView rootView,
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
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflated text view, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownBinding bind(@NonNull View rootView) {
    // There is no child lookup here that would fail on null, so a null rootView is rejected
    // explicitly with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is the text view itself, so textTv and getRoot() return the same object. A root
    // of another class throws ClassCastException here.
    MaterialTextView textTv = (MaterialTextView) rootView;

    return new ItemDropdownBinding((MaterialTextView) rootView, textTv);
  }
}
