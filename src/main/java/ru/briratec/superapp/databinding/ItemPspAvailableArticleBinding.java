/*
 * Binds an available-article card: a ConstraintLayout root with read-status and read-time texts, a
 * title, a card holding an icon image, and a bottom shaped image. inflate builds from
 * item_psp_available_article and calls bind, which finds six children by ID and takes
 * articleGroupView from the root itself. All fields are final and set once in the private
 * constructor, and a returned binding has every field non-null.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPspAvailableArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView alreadyReadTv;

  /**
   * Same object as the root returned by getRoot, not a separate child, so changes through either
   * affect the whole card.
   */
  @NonNull
  public final ConstraintLayout articleGroupView;

  @NonNull
  public final ShapeableImageView bottomIconIv;

  @NonNull
  public final MaterialCardView iconCv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final MaterialTextView timeToReadTv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemPspAvailableArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView alreadyReadTv, @NonNull ConstraintLayout articleGroupView,
      @NonNull ShapeableImageView bottomIconIv, @NonNull MaterialCardView iconCv,
      @NonNull ImageView iconIv, @NonNull MaterialTextView timeToReadTv,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.alreadyReadTv = alreadyReadTv;
    this.articleGroupView = articleGroupView;
    this.bottomIconIv = bottomIconIv;
    this.iconCv = iconCv;
    this.iconIv = iconIv;
    this.timeToReadTv = timeToReadTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPspAvailableArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPspAvailableArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_psp_available_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPspAvailableArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup so the error after the block names the first missing
    // one; e.g. with icon_iv absent, already_read_tv, bottom_icon_iv and icon_cv are found and the
    // message ends in id/icon_iv.
    missingId: {
      id = R.id.already_read_tv;
      MaterialTextView alreadyReadTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadyReadTv == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it can never trigger the missing-view
      // error; a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout articleGroupView = (ConstraintLayout) rootView;

      id = R.id.bottom_icon_iv;
      ShapeableImageView bottomIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconIv == null) {
        break missingId;
      }

      id = R.id.icon_cv;
      MaterialCardView iconCv = ViewBindings.findChildViewById(rootView, id);
      if (iconCv == null) {
        break missingId;
      }

      // Looked up from the root rather than from iconCv, so it is found wherever it sits under the
      // root.
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.time_to_read_tv;
      MaterialTextView timeToReadTv = ViewBindings.findChildViewById(rootView, id);
      if (timeToReadTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemPspAvailableArticleBinding((ConstraintLayout) rootView, alreadyReadTv,
          articleGroupView, bottomIconIv, iconCv, iconIv, timeToReadTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
