/*
 * Holds typed references to the card, texts, image, discounts list, empty-state container and
 * button of the item_psp_dashboard_discount layout. Both inflate overloads end in bind, and a
 * caller with an already inflated root can call bind directly. bind looks up twelve descendant
 * views by ID in a fixed order and builds the instance only when all are found. The first absent
 * view ends the search with an exception naming its ID. Fields are final, so one instance always
 * refers to the views of one root.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPspDashboardDiscountBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; the public fields below are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backgroundView;

  @NonNull
  public final ImageView chevronIv;

  @NonNull
  public final MaterialTextView countTv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialTextView discountDescriptionTv;

  @NonNull
  public final MaterialTextView discountTitleTv;

  @NonNull
  public final RecyclerView discountsRv;

  @NonNull
  public final ConstraintLayout emptyDiscountContainer;

  @NonNull
  public final MaterialButton fillBtn;

  @NonNull
  public final MaterialTextView moreTv;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, which is what backs the
   * NonNull annotations.
   */
  private ItemPspDashboardDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backgroundView, @NonNull ImageView chevronIv,
      @NonNull MaterialTextView countTv, @NonNull MaterialTextView descriptionTv,
      @NonNull MaterialTextView discountDescriptionTv, @NonNull MaterialTextView discountTitleTv,
      @NonNull RecyclerView discountsRv, @NonNull ConstraintLayout emptyDiscountContainer,
      @NonNull MaterialButton fillBtn, @NonNull MaterialTextView moreTv,
      @NonNull ImageView productIv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.chevronIv = chevronIv;
    this.countTv = countTv;
    this.descriptionTv = descriptionTv;
    this.discountDescriptionTv = discountDescriptionTv;
    this.discountTitleTv = discountTitleTv;
    this.discountsRv = discountsRv;
    this.emptyDiscountContainer = emptyDiscountContainer;
    this.fillBtn = fillBtn;
    this.moreTv = moreTv;
    this.productIv = productIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPspDashboardDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPspDashboardDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params, and attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.item_psp_dashboard_discount, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemPspDashboardDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the error path with id still holding the ID that was not found.
    missingId: {
      // id is set before each lookup so the error path knows which one failed; when several views
      // are missing, this order decides which ID is reported.
      id = R.id.background_view;
      CardView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.chevron_iv;
      ImageView chevronIv = ViewBindings.findChildViewById(rootView, id);
      if (chevronIv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      MaterialTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.discount_description_tv;
      MaterialTextView discountDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (discountDescriptionTv == null) {
        break missingId;
      }

      id = R.id.discount_title_tv;
      MaterialTextView discountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTitleTv == null) {
        break missingId;
      }

      id = R.id.discounts_rv;
      RecyclerView discountsRv = ViewBindings.findChildViewById(rootView, id);
      if (discountsRv == null) {
        break missingId;
      }

      id = R.id.empty_discount_container;
      ConstraintLayout emptyDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyDiscountContainer == null) {
        break missingId;
      }

      id = R.id.fill_btn;
      MaterialButton fillBtn = ViewBindings.findChildViewById(rootView, id);
      if (fillBtn == null) {
        break missingId;
      }

      id = R.id.more_tv;
      MaterialTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      ImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a root of another type raises
      // ClassCastException instead of the missing-view error.
      return new ItemPspDashboardDiscountBinding((ConstraintLayout) rootView, backgroundView,
          chevronIv, countTv, descriptionTv, discountDescriptionTv, discountTitleTv, discountsRv,
          emptyDiscountContainer, fillBtn, moreTv, productIv, titleTv);
    }
    // getResourceName turns the numeric id back into a package:type/entry name; if chevron_iv is
    // absent, the message ends with the app package followed by :id/chevron_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
