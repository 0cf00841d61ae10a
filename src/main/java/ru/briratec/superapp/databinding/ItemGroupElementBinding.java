/*
 * Binds the item_group_element layout: a ConstraintLayout root with a title text, a description
 * text, an icon image and a dot-indicator image. inflate builds the tree and hands it to bind,
 * which resolves each child by id in turn and stops at the first absent one, reporting it by
 * resource name in a NullPointerException. The root is exposed twice, privately through getRoot
 * and publicly as rootLayout, and both are the same object.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemGroupElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ImageView dotIndicatorIv;

  @NonNull
  public final ImageView iconIv;

  /**
   * Filled by casting the root view rather than by an id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemGroupElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull ImageView dotIndicatorIv,
      @NonNull ImageView iconIv, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.dotIndicatorIv = dotIndicatorIv;
    this.iconIv = iconIv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the item view itself; addView performs the attach only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupElementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order description_tv, dot_indicator_iv, icon_iv, title_tv, and a break
    // leaves id at the first of these that was not found.
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.dot_indicator_iv;
      ImageView dotIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicatorIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // This cast sits between lookups but cannot break out of the block. A root of another type
      // throws ClassCastException instead of the missing-view error, and only after the first
      // three children were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemGroupElementBinding((ConstraintLayout) rootView, descriptionTv,
          dotIndicatorIv, iconIv, rootLayout, titleTv);
    }
    // If title_tv alone is missing, id equals R.id.title_tv here, and the message ends with its
    // full name in the form package:id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
