/*
 * Gives typed access to the dialog_phone_alert layout: title and message text views, a divider,
 * and a text view bound as okBtn, all under a LinearLayout root. A caller either goes through
 * inflate or supplies a root to bind. bind checks all four IDs in a fixed order and either builds
 * the binding or throws, so a returned instance always has every field set.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class DialogPhoneAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as plain View, so whatever widget carries divider_view in the layout is accepted without
   * a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView okBtn;

  private DialogPhoneAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull View dividerView, @NonNull TextView okBtn) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.dividerView = dividerView;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast and stored, which is the same object that was
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogPhoneAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_phone_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneAlertBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dialogMessage;
      // findChildViewById is generic, so its result is cast to TextView on assignment. A view of
      // an unrelated class under this ID throws a ClassCastException here instead of being
      // reported as missing.
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new DialogPhoneAlertBinding((LinearLayout) rootView, dialogMessage, dialogTitle,
          dividerView, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacked both dialogTitle and okBtn, the lookup stops at dialogTitle,
    // and only that name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
