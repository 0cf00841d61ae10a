/*
 * Binds the fragment_future_online_event layout, whose FrameLayout root holds a ComposeView, to
 * typed fields. inflate builds the tree and calls bind, which finds the ComposeView by id and
 * reuses the root as rootLayout. If compose_view is missing, bind throws a NullPointerException
 * naming that id.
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

public final class FragmentFutureOnlineEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Same object as the root returned by getRoot; bind casts the root rather than looking it up.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private FragmentFutureOnlineEventBinding(@NonNull FrameLayout rootView,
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
  public static FragmentFutureOnlineEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFutureOnlineEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the inflated root, not the parent, reaches bind;
    // addView attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_future_online_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFutureOnlineEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new FragmentFutureOnlineEventBinding((FrameLayout) rootView, composeView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
