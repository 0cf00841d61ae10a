/*
 * Binds the item_medpack_text_card_button layout, with a ConstraintLayout root, to five typed
 * child fields, including a MaterialCardView and a nested ConstraintLayout. inflate builds the
 * tree, and bind finds the children by id in the order arrow_iv, card_layout, card_view,
 * subtitle_tv, title_tv. The private constructor then stores them. A missing child ends bind with
 * a NullPointerException naming it.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemMedpackTextCardButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; cardLayout is a separate field filled by an id
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView subtitleTv;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private ItemMedpackTextCardButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull ConstraintLayout cardLayout,
      @NonNull MaterialCardView cardView, @NonNull MaterialTextView subtitleTv,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedpackTextCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemMedpackTextCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the inflated root rather than parent, so bind gets
    // the layout's own root; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_medpack_text_card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing child is reported, and the ConstraintLayout cast of the root happens
   * after every lookup, so a root of another type fails with ClassCastException last.
   */
  @NonNull
  public static ItemMedpackTextCardButtonBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      return new ItemMedpackTextCardButtonBinding((ConstraintLayout) rootView, arrowIv, cardLayout,
          cardView, subtitleTv, titleTv);
    }
    // For example, if card_view is not found, id holds card_view's id, and the thrown message
    // carries its resource name while arrow_iv and cardLayout are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
