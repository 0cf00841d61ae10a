/*
 * Binds the secret-discounts item, a LinearLayout that holds a title text view, a stories list, an
 * error view and an included loading skeleton. bind resolves each required child by id and wraps
 * the skeleton view in its own ItemLightPspDiscountsSkeletonBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.inappstory.sdk.stories.ui.list.StoriesList;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemLightPspSecretDiscountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * A nested binding over the included skeleton rather than a raw view, so that layout's child
   * views are reached through this field.
   */
  @NonNull
  public final ItemLightPspDiscountsSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialTextView secretDiscountsTv;

  @NonNull
  public final StoriesList storiesList;

  private ItemLightPspSecretDiscountsBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorUpdateView errorView,
      @NonNull ItemLightPspDiscountsSkeletonBinding loadingSkeleton,
      @NonNull MaterialTextView secretDiscountsTv, @NonNull StoriesList storiesList) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
    this.secretDiscountsTv = secretDiscountsTv;
    this.storiesList = storiesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspSecretDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspSecretDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_psp_secret_discounts, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspSecretDiscountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      // The skeleton is first found as a plain View, so a missing include takes the shared
      // missing-id path before the nested bind is attempted.
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it raises propagates from
      // here, and secret_discounts_tv and stories_list are then never checked.
      ItemLightPspDiscountsSkeletonBinding binding_loadingSkeleton = ItemLightPspDiscountsSkeletonBinding.bind(loadingSkeleton);

      id = R.id.secret_discounts_tv;
      MaterialTextView secretDiscountsTv = ViewBindings.findChildViewById(rootView, id);
      if (secretDiscountsTv == null) {
        break missingId;
      }

      id = R.id.stories_list;
      StoriesList storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      // Both the constructor call and the LinearLayout cast assume the layout's root type; a
      // different root type ends in ClassCastException.
      return new ItemLightPspSecretDiscountsBinding((LinearLayout) rootView, errorView,
          binding_loadingSkeleton, secretDiscountsTv, storiesList);
    }
    // A missing stories_list, which is checked last, is reported only after the three earlier
    // lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
