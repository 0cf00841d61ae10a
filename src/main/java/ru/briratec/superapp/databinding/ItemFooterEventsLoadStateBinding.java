/*
 * Binds the layout item_footer_events_load_state, a LinearLayout holding an error Group, a
 * ComposeView, a retry button and a title text view. The inflate overloads produce the layout and
 * call bind. bind resolves the four children in a fixed order and returns a holder only when all
 * are present; otherwise the NullPointerException names the first missing id. Interop works
 * because the ComposeView lets Compose content sit inside this view-based item.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemFooterEventsLoadStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references at once.
   */
  @NonNull
  public final Group errorGroup;

  /**
   * A View that hosts Compose UI; its content is supplied by callers through setContent.
   */
  @NonNull
  public final ComposeView loadingComposeView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemFooterEventsLoadStateBinding(@NonNull LinearLayout rootView,
      @NonNull Group errorGroup, @NonNull ComposeView loadingComposeView,
      @NonNull MaterialButton retryButton, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.errorGroup = errorGroup;
    this.loadingComposeView = loadingComposeView;
    this.retryButton = retryButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterEventsLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the footer view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterEventsLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the LinearLayout as the returned view. A parent here only supplies
    // LayoutParams, and attaching is done by addView next.
    View root = inflater.inflate(R.layout.item_footer_events_load_state, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterEventsLoadStateBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    // The search order is error_group, loading_compose_view, retry_button, then title_tv. For
    // example, if error_group and loading_compose_view are found but retry_button is not, id is
    // R.id.retry_button when the block is left and title_tv is never searched.
    missingId: {
      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.loading_compose_view;
      // The generic lookup is cast to ComposeView at this assignment, so a view with this id of
      // another class throws ClassCastException.
      ComposeView loadingComposeView = ViewBindings.findChildViewById(rootView, id);
      if (loadingComposeView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemFooterEventsLoadStateBinding((LinearLayout) rootView, errorGroup,
          loadingComposeView, retryButton, titleTv);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
