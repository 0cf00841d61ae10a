/*
 * Wraps the item_loading_error layout, a LinearLayout root holding a retry button and a title text
 * view, so callers reach those views as typed fields. Both inflate overloads funnel into bind,
 * which looks each view up by id and builds the instance. A caller that already has an inflated
 * view can call bind directly.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemLoadingErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemLoadingErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton retryButton, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while attaching stays false
    // here so the add below happens just on request; with attachToParent true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.item_loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so if both views are missing the message names retry_button;
      // if only title_tv is missing, id already holds R.id.title_tv when the break happens.
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemLoadingErrorBinding((LinearLayout) rootView, retryButton, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
