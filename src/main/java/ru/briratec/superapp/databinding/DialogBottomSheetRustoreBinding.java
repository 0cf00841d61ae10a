/*
 * Binds the bottom sheet whose content is a ComposeView to that view, a top line view and the
 * CoordinatorLayout root. inflate builds the tree and calls bind, which finds the two children by
 * id. bind throws naming the first absent one and otherwise returns the binding.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class DialogBottomSheetRustoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Hosts Compose UI inside the inflated view tree.
   */
  @NonNull
  public final ComposeView compose;

  @NonNull
  public final View topLine;

  private DialogBottomSheetRustoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView compose, @NonNull View topLine) {
    this.rootView = rootView;
    this.compose = compose;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetRustoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetRustoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_rustore, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetRustoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // compose is tried before top_line, so if both are missing the message names compose.
    missingId: {
      id = R.id.compose;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new DialogBottomSheetRustoreBinding((CoordinatorLayout) rootView, compose, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
