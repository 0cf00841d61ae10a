/*
 * Binds the item_loading layout, whose root is a FrameLayout, to its single
 * CircularProgressIndicator. Both inflate overloads end in bind. bind throws a
 * NullPointerException naming loading_indicator if that child is absent, and otherwise builds the
 * binding.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  private ItemLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // With one required child, the check and throw sit inline instead of in a labeled block that
    // breaks out on the first miss.
    int id = R.id.loading_indicator;
    CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
    if (loadingIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the lookup, so a missing indicator is reported before a
    // non-FrameLayout root raises a ClassCastException.
    return new ItemLoadingBinding((FrameLayout) rootView, loadingIndicator);
  }
}
