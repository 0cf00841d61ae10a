/*
 * Binds the item_light_psp_instruction layout: a ConstraintLayout root with a card, an
 * ErrorUpdateView, a LinearLayout container, a header, a button and an included skeleton. The
 * included skeleton is exposed as its own binding rather than as a bare view. bind resolves the
 * children in a fixed order, hands the skeleton view to
 * ItemLightPspRecommendationsSkeletonBinding.bind, and only then checks the button. Every field is
 * filled, or the method throws with the first missing id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemLightPspInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView contentCv;

  /**
   * Typed as the app's ErrorUpdateView; bind casts to this type, so a different view class under
   * error_view fails at the lookup.
   */
  @NonNull
  public final ErrorUpdateView errorView;

  @NonNull
  public final LinearLayout instructionsContainer;

  @NonNull
  public final MaterialTextView instructionsHeader;

  /**
   * Holds a nested binding, so the skeleton's children are reached through loadingSkeleton rather
   * than through this class.
   */
  @NonNull
  public final ItemLightPspRecommendationsSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialButton moreInfoBt;

  private ItemLightPspInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView contentCv, @NonNull ErrorUpdateView errorView,
      @NonNull LinearLayout instructionsContainer, @NonNull MaterialTextView instructionsHeader,
      @NonNull ItemLightPspRecommendationsSkeletonBinding loadingSkeleton,
      @NonNull MaterialButton moreInfoBt) {
    this.rootView = rootView;
    this.contentCv = contentCv;
    this.errorView = errorView;
    this.instructionsContainer = instructionsContainer;
    this.instructionsHeader = instructionsHeader;
    this.loadingSkeleton = loadingSkeleton;
    this.moreInfoBt = moreInfoBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the layout root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_light_psp_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspInstructionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id names the first view not found.
    missingId: {
      id = R.id.content_cv;
      CardView contentCv = ViewBindings.findChildViewById(rootView, id);
      if (contentCv == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.instructions_container;
      LinearLayout instructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContainer == null) {
        break missingId;
      }

      id = R.id.instructions_header;
      MaterialTextView instructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (instructionsHeader == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      // The raw view found under loading_skeleton is passed to the other binding's bind, and its
      // result is what the constructor stores.
      ItemLightPspRecommendationsSkeletonBinding binding_loadingSkeleton = ItemLightPspRecommendationsSkeletonBinding.bind(loadingSkeleton);

      // more_info_bt is searched only after the nested binding has been built.
      id = R.id.more_info_bt;
      MaterialButton moreInfoBt = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoBt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has succeeded.
      return new ItemLightPspInstructionBinding((ConstraintLayout) rootView, contentCv, errorView,
          instructionsContainer, instructionsHeader, binding_loadingSkeleton, moreInfoBt);
    }
    // Turns the recorded id into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
