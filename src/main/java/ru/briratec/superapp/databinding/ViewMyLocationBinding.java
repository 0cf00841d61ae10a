/*
 * Binds the view_my_location layout: a FrameLayout root with one MaterialTextView, myLocationTv.
 * inflate builds the tree, optionally attaches it, and delegates to bind. bind requires the
 * my_location_tv id under the root and throws if it is missing, so no binding exists with an unset
 * field.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewMyLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView myLocationTv;

  private ViewMyLocationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView myLocationTv) {
    this.rootView = rootView;
    this.myLocationTv = myLocationTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root is not added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_location_tv;
      MaterialTextView myLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (myLocationTv == null) {
        break missingId;
      }

      return new ViewMyLocationBinding((FrameLayout) rootView, myLocationTv);
    }
    // Only the failure path reaches here; id holds R.id.my_location_tv, the one view this layout
    // requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
