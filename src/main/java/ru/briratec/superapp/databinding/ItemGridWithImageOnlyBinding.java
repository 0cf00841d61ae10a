/*
 * Binds the item_grid_with_image_only layout: a ConstraintLayout root holding a plain View with id
 * foreground_v and an ImageView with id image_iv. inflate creates the tree from the layout and
 * passes it to bind, which finds both children by id and throws a NullPointerException naming the
 * first one not found; the root itself is only cast and kept for getRoot.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemGridWithImageOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View foregroundV;

  @NonNull
  public final ImageView imageIv;

  private ItemGridWithImageOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View foregroundV, @NonNull ImageView imageIv) {
    this.rootView = rootView;
    this.foregroundV = foregroundV;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridWithImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridWithImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Parent only provides layout params, and addView below
    // attaches the root when requested.
    View root = inflater.inflate(R.layout.item_grid_with_image_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridWithImageOnlyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // foreground_v is looked up before image_iv. If both are absent, id still holds foreground_v
    // when the block is left, so that is the name reported.
    missingId: {
      id = R.id.foreground_v;
      View foregroundV = ViewBindings.findChildViewById(rootView, id);
      if (foregroundV == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      return new ItemGridWithImageOnlyBinding((ConstraintLayout) rootView, foregroundV, imageIv);
    }
    // Reached only through a break, so id is the last id assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
