/*
 * Wraps the dialog_bottom_sheet_chat_exit_confirmation layout, giving final-field access to its
 * cancel text, description, confirm button and top line under a CoordinatorLayout root. The
 * inflate overloads produce the tree and call bind. bind looks each child up in turn and throws on
 * the first absent one, so a returned instance is always complete.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogBottomSheetChatExitConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView cancelTv;

  @NonNull
  public final MaterialTextView description;

  /**
   * Typed as Button rather than MaterialButton, so any Button subclass found under success_btn is
   * accepted.
   */
  @NonNull
  public final Button successBtn;

  @NonNull
  public final View topLine;

  private DialogBottomSheetChatExitConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView cancelTv, @NonNull MaterialTextView description,
      @NonNull Button successBtn, @NonNull View topLine) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.description = description;
    this.successBtn = successBtn;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetChatExitConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetChatExitConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. Attaching happens below, and calling with attachToParent true and a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_chat_exit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetChatExitConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is set before each search, so the break reports the right view. If cancel_tv is found
    // but description is not, the message names description and the button and top line are
    // skipped.
    missingId: {
      id = R.id.cancel_tv;
      MaterialTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.success_btn;
      Button successBtn = ViewBindings.findChildViewById(rootView, id);
      if (successBtn == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A non-CoordinatorLayout root
      // throws ClassCastException here.
      return new DialogBottomSheetChatExitConfirmationBinding((CoordinatorLayout) rootView,
          cancelTv, description, successBtn, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
