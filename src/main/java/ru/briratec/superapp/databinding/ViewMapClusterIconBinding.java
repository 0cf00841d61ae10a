/*
 * Binds the view_map_cluster_icon layout: a FrameLayout root holding one TextView, counterTv. Both
 * inflate overloads end in bind, which finds the TextView by its counter_tv id under the root and
 * either returns a complete binding or throws naming the missing id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewMapClusterIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView counterTv;

  private ViewMapClusterIconBinding(@NonNull FrameLayout rootView, @NonNull TextView counterTv) {
    this.rootView = rootView;
    this.counterTv = counterTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapClusterIconBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent-specific
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapClusterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_cluster_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapClusterIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counter_tv;
      TextView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      return new ViewMapClusterIconBinding((FrameLayout) rootView, counterTv);
    }
    // Reached only by breaking out of the block, when id still holds R.id.counter_tv;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
