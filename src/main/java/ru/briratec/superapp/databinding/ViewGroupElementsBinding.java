/*
 * Binds the view_group_elements layout, inflated straight into a caller's parent, to a
 * RecyclerView, an icon image and a title text. inflate adds the layout's views under parent. bind
 * then resolves each required child below that parent, throwing with the resource name of the
 * first one missing.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewGroupElementsBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind received, so getRoot does not return
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final MaterialTextView titleTv;

  private ViewGroupElementsBinding(@NonNull View rootView, @NonNull RecyclerView contentRv,
      @NonNull ImageView iconIv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupElementsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the layout's views to it, which is why
    // parent, not the return value, is handed to bind.
    inflater.inflate(R.layout.view_group_elements, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGroupElementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_rv;
      // The RecyclerView is only found here; this binding sets neither its adapter nor its layout
      // manager.
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewGroupElementsBinding(rootView, contentRv, iconIv, titleTv);
    }
    // The message uses the full resource name, so a failure identifies the missing view without
    // mapping numeric ids by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
