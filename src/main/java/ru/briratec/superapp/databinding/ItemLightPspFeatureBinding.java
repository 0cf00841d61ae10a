/*
 * Gives typed access to the icon and text of the item_light_psp_feature layout, whose root is a
 * LinearLayout. inflate builds the layout and bind finds first_field_iv and first_field_tv under
 * its root. bind then returns a binding holding both, or throws NullPointerException naming the
 * first id that is absent.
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

public final class ItemLightPspFeatureBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstFieldIv;

  @NonNull
  public final MaterialTextView firstFieldTv;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ItemLightPspFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstFieldIv, @NonNull MaterialTextView firstFieldTv) {
    this.rootView = rootView;
    this.firstFieldIv = firstFieldIv;
    this.firstFieldTv = firstFieldTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no container-derived layout params are applied to the root.
   */
  @NonNull
  public static ItemLightPspFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. addView then attaches the
   * root, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemLightPspFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_psp_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * first_field_iv is checked before first_field_tv. If both are missing, the message names
   * first_field_iv.
   */
  @NonNull
  public static ItemLightPspFeatureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.first_field_iv;
      ImageView firstFieldIv = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldIv == null) {
        break missingId;
      }

      id = R.id.first_field_tv;
      MaterialTextView firstFieldTv = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldTv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemLightPspFeatureBinding((LinearLayout) rootView, firstFieldIv, firstFieldTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
