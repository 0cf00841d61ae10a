/*
 * Binds an item layout whose only view is a ComposeView at the root. Both inflate paths end in
 * bind, which needs no child lookups and only casts the root.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;

public final class ItemPastDoctorOnlineEventBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ItemPastDoctorOnlineEventBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastDoctorOnlineEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastDoctorOnlineEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_past_doctor_online_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastDoctorOnlineEventBinding bind(@NonNull View rootView) {
    // Because there are no child lookups that could fail first, a null root is rejected here by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // composeView and getRoot() are the same object. The cast throws ClassCastException for any
    // other root type.
    ComposeView composeView = (ComposeView) rootView;

    return new ItemPastDoctorOnlineEventBinding((ComposeView) rootView, composeView);
  }
}
