/*
 * Binds the item_loader layout, whose root is a FrameLayout, to a circular progress indicator and
 * a rootLayout field. bind requires only the progress child. It takes rootLayout by casting the
 * root itself, so that field and getRoot() return the same object.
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

public final class ItemLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ItemLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progress, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.progress = progress;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only progress is looked up, so any missing-view message here can only name progress.
    missingId: {
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // No lookup is done. A root that is not a FrameLayout raises a ClassCastException here
      // instead.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ItemLoaderBinding((FrameLayout) rootView, progress, rootLayout);
    }
    // Turns the id into its resource name, in the form package:id/progress, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
