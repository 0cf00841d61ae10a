/*
 * Binds the fragment_rms_future_event layout, made of a FrameLayout root holding a ComposeView.
 * Each inflate overload passes its freshly inflated tree to bind. bind finds compose_view, wraps
 * it together with the root, and throws with the resource name of compose_view if it is missing.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class FragmentRmsFutureEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Holds the same instance as rootView, taken by casting the root and not by an id lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private FragmentRmsFutureEventBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRmsFutureEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRmsFutureEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the result is always the layout root. The
    // caller must give a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rms_future_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRmsFutureEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // A root of a type other than FrameLayout fails this cast with ClassCastException and never
      // reaches the missing-id message.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new FragmentRmsFutureEventBinding((FrameLayout) rootView, composeView, rootLayout);
    }
    // Only compose_view can land here, since the block holds no other lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
