/*
 * Gives typed access to the views of one theme row whose root is a LinearLayout: a divider, a
 * frame, an icon and a text view. Both inflate methods end in bind, which resolves every child by
 * id before the private constructor stores them, so an instance never holds a missing view.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemTechSupportThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout themeButtonFl;

  @NonNull
  public final ImageView themeButtonIv;

  @NonNull
  public final MaterialTextView themeButtonTv;

  private ItemTechSupportThemeBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FrameLayout themeButtonFl, @NonNull ImageView themeButtonIv,
      @NonNull MaterialTextView themeButtonTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.themeButtonFl = themeButtonFl;
    this.themeButtonIv = themeButtonIv;
    this.themeButtonTv = themeButtonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechSupportThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens afterwards through
   * addView when attachToParent is true, and bind runs on the new root either way.
   */
  @NonNull
  public static ItemTechSupportThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tech_support_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up under the root; the cast to LinearLayout at construction throws
   * ClassCastException if the layout root has another type.
   */
  @NonNull
  public static ItemTechSupportThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.theme_button_fl;
      FrameLayout themeButtonFl = ViewBindings.findChildViewById(rootView, id);
      if (themeButtonFl == null) {
        break missingId;
      }

      id = R.id.theme_button_iv;
      ImageView themeButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (themeButtonIv == null) {
        break missingId;
      }

      id = R.id.theme_button_tv;
      MaterialTextView themeButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (themeButtonTv == null) {
        break missingId;
      }

      return new ItemTechSupportThemeBinding((LinearLayout) rootView, divider, themeButtonFl,
          themeButtonIv, themeButtonTv);
    }
    // Lookups run in a fixed order, so when theme_button_iv and theme_button_tv are both absent
    // only theme_button_iv is reported, with a resource name ending in id/theme_button_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
