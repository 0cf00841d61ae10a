/*
 * Binds the view_cluster layout, whose elements are inflated straight into a caller-supplied
 * parent, and exposes its cluster_tv text view. inflate attaches the content to parent and then
 * binds parent itself, so the root of this binding is that parent.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewClusterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView clusterTv;

  private ViewClusterBinding(@NonNull View rootView, @NonNull TextView clusterTv) {
    this.rootView = rootView;
    this.clusterTv = clusterTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClusterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the content is added into it and it becomes the bound root;
    // without it there is nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_cluster, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewClusterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cluster_tv;
      TextView clusterTv = ViewBindings.findChildViewById(rootView, id);
      if (clusterTv == null) {
        break missingId;
      }

      return new ViewClusterBinding(rootView, clusterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
