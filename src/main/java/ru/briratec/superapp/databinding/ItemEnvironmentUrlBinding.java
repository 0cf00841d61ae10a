/*
 * Wraps the layout item_environment_url, whose root is one TextView with no children. Both inflate
 * overloads call bind, which rejects null and casts the root. The text is reached only through
 * getRoot, since the holder keeps no other field.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;

public final class ItemEnvironmentUrlBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemEnvironmentUrlBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnvironmentUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience call with no parent, so the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnvironmentUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate hands back the TextView itself. A parent only shapes its LayoutParams
    // until addView attaches it.
    View root = inflater.inflate(R.layout.item_environment_url, parent, false);
    // Requesting attachment with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnvironmentUrlBinding bind(@NonNull View rootView) {
    // A null root fails fast with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or the cast throws ClassCastException.
    return new ItemEnvironmentUrlBinding((TextView) rootView);
  }
}
