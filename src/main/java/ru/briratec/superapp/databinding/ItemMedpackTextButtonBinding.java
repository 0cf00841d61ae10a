/*
 * Binds the item_medpack_text_button layout, whose root is a FrameLayout, to five typed child
 * fields. The inflate overloads build the view tree and pass its root to bind, which looks up each
 * child by id. The binding is constructed only if all five children are present; otherwise bind
 * throws a NullPointerException naming the first missing id, so a returned binding never holds a
 * null field.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemMedpackTextButtonBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as FrameLayout to match the layout's root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ConstraintLayout buttonBorder;

  @NonNull
  public final ImageView medConciergeNewMessageIv;

  @NonNull
  public final MaterialTextView subtitleTv;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Private; bind is its only caller and supplies views it has already null-checked.
   */
  private ItemMedpackTextButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ConstraintLayout buttonBorder, @NonNull ImageView medConciergeNewMessageIv,
      @NonNull MaterialTextView subtitleTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.buttonBorder = buttonBorder;
    this.medConciergeNewMessageIv = medConciergeNewMessageIv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedpackTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ItemMedpackTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own FrameLayout root, which bind
    // needs; a non-null parent still provides layout params before the explicit addView.
    View root = inflater.inflate(R.layout.item_medpack_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The FrameLayout cast of rootView comes after all five lookups, so a root of another type fails
   * with ClassCastException only once every child has been found.
   */
  @NonNull
  public static ItemMedpackTextButtonBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.button_border;
      ConstraintLayout buttonBorder = ViewBindings.findChildViewById(rootView, id);
      if (buttonBorder == null) {
        break missingId;
      }

      id = R.id.med_concierge_new_message_iv;
      ImageView medConciergeNewMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (medConciergeNewMessageIv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      MaterialTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemMedpackTextButtonBinding((FrameLayout) rootView, arrowIv, buttonBorder,
          medConciergeNewMessageIv, subtitleTv, titleTv);
    }
    // id holds the last id tried: if button_border is missing, the message names button_border,
    // and arrow_iv, which was already found, is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
