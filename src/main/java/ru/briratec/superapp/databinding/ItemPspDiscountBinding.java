/*
 * Holds typed references to the two button titles, button group, three discount texts, product
 * image and promo background of the item_psp_discount layout. The inflate overloads create the
 * view tree and pass its root to bind. bind resolves eight IDs in a fixed order and constructs the
 * binding only when all resolve. Otherwise it throws with the resource name of the first missing
 * ID.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPspDiscountBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnFirstTitleTv;

  @NonNull
  public final MaterialTextView btnSecondTitleTv;

  /**
   * A ConstraintLayout Group is resolved by ID like any other view, so the layout must give it the
   * button_group ID as well.
   */
  @NonNull
  public final Group buttonGroup;

  @NonNull
  public final MaterialTextView discountDescriptionTv;

  @NonNull
  public final MaterialTextView discountSubtitleTv;

  @NonNull
  public final MaterialTextView discountTitleTv;

  @NonNull
  public final ImageView productIv;

  /**
   * Typed as a MaterialButton, so the view with this ID must be a MaterialButton or a subclass for
   * the assignment to hold.
   */
  @NonNull
  public final MaterialButton promoBackgroundView;

  /**
   * Reached only from bind once all eight views are non-null.
   */
  private ItemPspDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnFirstTitleTv, @NonNull MaterialTextView btnSecondTitleTv,
      @NonNull Group buttonGroup, @NonNull MaterialTextView discountDescriptionTv,
      @NonNull MaterialTextView discountSubtitleTv, @NonNull MaterialTextView discountTitleTv,
      @NonNull ImageView productIv, @NonNull MaterialButton promoBackgroundView) {
    this.rootView = rootView;
    this.btnFirstTitleTv = btnFirstTitleTv;
    this.btnSecondTitleTv = btnSecondTitleTv;
    this.buttonGroup = buttonGroup;
    this.discountDescriptionTv = discountDescriptionTv;
    this.discountSubtitleTv = discountSubtitleTv;
    this.discountTitleTv = discountTitleTv;
    this.productIv = productIv;
    this.promoBackgroundView = promoBackgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPspDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPspDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that attaching happens only in the explicit addView below, with
    // the parent lending layout params.
    View root = inflater.inflate(R.layout.item_psp_discount, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPspDiscountBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here and falls to the throw, carrying the last ID assigned.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the exact view that
      // failed.
      id = R.id.btn_first_title_tv;
      MaterialTextView btnFirstTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstTitleTv == null) {
        break missingId;
      }

      id = R.id.btn_second_title_tv;
      MaterialTextView btnSecondTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondTitleTv == null) {
        break missingId;
      }

      id = R.id.button_group;
      Group buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.discount_description_tv;
      MaterialTextView discountDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (discountDescriptionTv == null) {
        break missingId;
      }

      id = R.id.discount_subtitle_tv;
      MaterialTextView discountSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (discountSubtitleTv == null) {
        break missingId;
      }

      id = R.id.discount_title_tv;
      MaterialTextView discountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTitleTv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      ImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.promo_background_view;
      MaterialButton promoBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (promoBackgroundView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds.
      return new ItemPspDiscountBinding((ConstraintLayout) rootView, btnFirstTitleTv,
          btnSecondTitleTv, buttonGroup, discountDescriptionTv, discountSubtitleTv, discountTitleTv,
          productIv, promoBackgroundView);
    }
    // If promo_background_view alone is missing, the message ends with the package name followed
    // by :id/promo_background_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
