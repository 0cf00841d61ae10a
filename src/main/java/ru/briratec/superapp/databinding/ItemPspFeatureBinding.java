/*
 * Binds the icon and title of the item_psp_feature layout, whose root is a LinearLayout. The
 * inflate overloads end in bind, which resolves both IDs in order and throws naming the first one
 * that is not found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPspFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemPspFeatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPspFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and skips attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPspFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and attaching happens only through the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_psp_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPspFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Either missing ID breaks to the throw below, where id still holds it.
    missingId: {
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

      // The LinearLayout cast happens only after both lookups succeed.
      return new ItemPspFeatureBinding((LinearLayout) rootView, iconIv, titleTv);
    }
    // For a missing icon_iv, the message ends with the package name followed by :id/icon_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
