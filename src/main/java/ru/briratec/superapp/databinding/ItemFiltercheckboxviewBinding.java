/*
 * Wraps the layout item_filtercheckboxview, whose root is the app's FilterCheckboxView. The
 * inflate overloads create it and call bind. bind rejects null and casts the root, storing that
 * one view as both root and checkboxView, so the two getters give the same object.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FilterCheckboxView;

public final class ItemFiltercheckboxviewBinding implements ViewBinding {
  @NonNull
  private final FilterCheckboxView rootView;

  @NonNull
  public final FilterCheckboxView checkboxView;

  private ItemFiltercheckboxviewBinding(@NonNull FilterCheckboxView rootView,
      @NonNull FilterCheckboxView checkboxView) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
  }

  @Override
  @NonNull
  public FilterCheckboxView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltercheckboxviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltercheckboxviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the FilterCheckboxView itself, not the parent. Attaching, if
    // wanted, is done by addView below.
    View root = inflater.inflate(R.layout.item_filtercheckboxview, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltercheckboxviewBinding bind(@NonNull View rootView) {
    // Without a child lookup nothing else would catch null, so it is checked here, with rootView
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout root is a FilterCheckboxView. The same instance
    // then fills both fields.
    FilterCheckboxView checkboxView = (FilterCheckboxView) rootView;

    return new ItemFiltercheckboxviewBinding((FilterCheckboxView) rootView, checkboxView);
  }
}
