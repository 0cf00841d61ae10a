/*
 * Wraps the activity_auth_flow layout, whose root FrameLayout serves as both the binding root and
 * containerLayout. No child views are looked up, so bind fails only on a null root or on a root
 * that is not a FrameLayout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;

public final class ActivityAuthFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  private ActivityAuthFlowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthFlowBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message rootView rather than at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerLayout and rootView end up as the same object; casting a root of any other type
    // throws a ClassCastException.
    FrameLayout containerLayout = (FrameLayout) rootView;

    return new ActivityAuthFlowBinding((FrameLayout) rootView, containerLayout);
  }
}
