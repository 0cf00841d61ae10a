/*
 * Binds the fragment_file_chooser_dialog layout: a vertical-content LinearLayout root containing a
 * ComposeView and a plain View named topLine. inflate produces the tree and delegates to bind.
 * bind looks up the two children by id, reuses the root as contentCl, and throws if either child
 * is missing. The ComposeView field is where callers can attach composable content inside this
 * view-based layout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class FragmentFileChooserDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * The root LinearLayout again, under the name contentCl, assigned without a lookup.
   */
  @NonNull
  public final LinearLayout contentCl;

  @NonNull
  public final View topLine;

  private FragmentFileChooserDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull LinearLayout contentCl, @NonNull View topLine) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.contentCl = contentCl;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileChooserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does so and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_file_chooser_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileChooserDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Cast rather than searched, so only compose_view and top_line can trigger the missing-view
      // exception.
      LinearLayout contentCl = (LinearLayout) rootView;

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new FragmentFileChooserDialogBinding((LinearLayout) rootView, composeView, contentCl,
          topLine);
    }
    // Names the first absent view, compose_view being checked before top_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
