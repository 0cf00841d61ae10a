/*
 * Wraps the item_light_psp_free_consultation layout so callers get its card root and four child
 * views as typed fields. Both inflate overloads end in bind, and bind can also be used alone on a
 * view inflated elsewhere. bind either returns an instance with every field filled or throws, so a
 * caller never gets a partly bound object.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemLightPspFreeConsultationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root view itself: bind casts the root to this type rather than looking it up
   * among the children.
   */
  @NonNull
  public final MaterialCardView medCardCv;

  @NonNull
  public final ImageView openMedCardArrowIv;

  @NonNull
  public final MaterialTextView openMedCardDescriptionTv;

  @NonNull
  public final ImageView openMedCardIv;

  @NonNull
  public final MaterialTextView openMedCardTitleTv;

  private ItemLightPspFreeConsultationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView medCardCv, @NonNull ImageView openMedCardArrowIv,
      @NonNull MaterialTextView openMedCardDescriptionTv, @NonNull ImageView openMedCardIv,
      @NonNull MaterialTextView openMedCardTitleTv) {
    this.rootView = rootView;
    this.medCardCv = medCardCv;
    this.openMedCardArrowIv = openMedCardArrowIv;
    this.openMedCardDescriptionTv = openMedCardDescriptionTv;
    this.openMedCardIv = openMedCardIv;
    this.openMedCardTitleTv = openMedCardTitleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspFreeConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspFreeConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs, rather than the
    // parent. When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_light_psp_free_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspFreeConsultationBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any child lookup if the given view is not a
    // MaterialCardView.
    MaterialCardView medCardCv = (MaterialCardView) rootView;

    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view, and later views are not checked.
    missingId: {
      id = R.id.open_med_card_arrow_iv;
      ImageView openMedCardArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (openMedCardArrowIv == null) {
        break missingId;
      }

      id = R.id.open_med_card_description_tv;
      MaterialTextView openMedCardDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (openMedCardDescriptionTv == null) {
        break missingId;
      }

      id = R.id.open_med_card_iv;
      ImageView openMedCardIv = ViewBindings.findChildViewById(rootView, id);
      if (openMedCardIv == null) {
        break missingId;
      }

      id = R.id.open_med_card_title_tv;
      MaterialTextView openMedCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (openMedCardTitleTv == null) {
        break missingId;
      }

      return new ItemLightPspFreeConsultationBinding((MaterialCardView) rootView, medCardCv,
          openMedCardArrowIv, openMedCardDescriptionTv, openMedCardIv, openMedCardTitleTv);
    }
    // getResourceName gives package:type/entry text. For example, a missing description view
    // yields a name ending in id/open_med_card_description_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
