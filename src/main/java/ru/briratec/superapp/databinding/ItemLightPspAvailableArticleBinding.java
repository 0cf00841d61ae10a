/*
 * Binds the item_light_psp_available_article layout: a ConstraintLayout root with a title, a
 * description, a bottom ShapeableImageView, and an icon ImageView alongside a MaterialCardView.
 * inflate builds the view tree and hands it to bind, which casts the root first, then resolves the
 * five children by id in order and throws a NullPointerException naming the first one missing. The
 * root is exposed both through getRoot and as the public articleGroupView, and both refer to the
 * same object.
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

public final class ItemLightPspAvailableArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the root view itself here, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout articleGroupView;

  @NonNull
  public final ShapeableImageView bottomIconIv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialCardView iconCv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemLightPspAvailableArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleGroupView, @NonNull ShapeableImageView bottomIconIv,
      @NonNull MaterialTextView descriptionTv, @NonNull MaterialCardView iconCv,
      @NonNull ImageView iconIv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.articleGroupView = articleGroupView;
    this.bottomIconIv = bottomIconIv;
    this.descriptionTv = descriptionTv;
    this.iconCv = iconCv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspAvailableArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspAvailableArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the item view; parent only provides layout params until
    // addView is called below.
    View root = inflater.inflate(R.layout.item_light_psp_available_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspAvailableArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is checked.
      ConstraintLayout articleGroupView = (ConstraintLayout) rootView;

      id = R.id.bottom_icon_iv;
      ShapeableImageView bottomIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // icon_cv and icon_iv are each searched for from the root, not from each other, so bind
      // succeeds whether or not the image sits inside the card.
      id = R.id.icon_cv;
      MaterialCardView iconCv = ViewBindings.findChildViewById(rootView, id);
      if (iconCv == null) {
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

      return new ItemLightPspAvailableArticleBinding((ConstraintLayout) rootView, articleGroupView,
          bottomIconIv, descriptionTv, iconCv, iconIv, titleTv);
    }
    // Reached only through a break. If bottom_icon_iv is absent, no later lookup runs, and the
    // message ends with package:id/bottom_icon_iv even when others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
