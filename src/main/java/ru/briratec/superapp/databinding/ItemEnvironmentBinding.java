/*
 * Wraps the layout item_environment, whose root is a single TextView. inflate calls bind, and bind
 * only checks for null and casts. No child fields exist, so callers reach the text through
 * getRoot.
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

public final class ItemEnvironmentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemEnvironmentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the TextView as the returned root, and addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.item_environment, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnvironmentBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ItemEnvironmentBinding((TextView) rootView);
  }
}
