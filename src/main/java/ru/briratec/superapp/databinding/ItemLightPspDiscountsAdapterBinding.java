/*
 * Wraps the LinearLayout inflated from item_light_psp_discounts_adapter, holding a RecyclerView, a
 * title text view, an error view and an included skeleton. bind finds each child by id in a fixed
 * order and throws NullPointerException naming the first one missing. The skeleton view is wrapped
 * in ItemDashboardReferralsSkeletonBinding, so callers reach its contents through that nested
 * binding.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemLightPspDiscountsAdapterBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView discountsRv;

  @NonNull
  public final MaterialTextView discountsTv;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * Typed as ItemDashboardReferralsSkeletonBinding. The view under R.id.loading_skeleton is
   * wrapped by that class's bind.
   */
  @NonNull
  public final ItemDashboardReferralsSkeletonBinding loadingSkeleton;

  private ItemLightPspDiscountsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView discountsRv, @NonNull MaterialTextView discountsTv,
      @NonNull ErrorUpdateView errorView,
      @NonNull ItemDashboardReferralsSkeletonBinding loadingSkeleton) {
    this.rootView = rootView;
    this.discountsRv = discountsRv;
    this.discountsTv = discountsTv;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspDiscountsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspDiscountsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root for bind. Adding it to parent is
    // left to the explicit addView.
    View root = inflater.inflate(R.layout.item_light_psp_discounts_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspDiscountsAdapterBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress. A break out of missingId leaves it on the id that
    // returned null.
    int id;
    missingId: {
      id = R.id.discounts_rv;
      RecyclerView discountsRv = ViewBindings.findChildViewById(rootView, id);
      if (discountsRv == null) {
        break missingId;
      }

      id = R.id.discounts_tv;
      MaterialTextView discountsTv = ViewBindings.findChildViewById(rootView, id);
      if (discountsTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      // The nested bind runs on the included view after the three direct children have been found.
      // Any failure inside it surfaces from there.
      ItemDashboardReferralsSkeletonBinding binding_loadingSkeleton = ItemDashboardReferralsSkeletonBinding.bind(loadingSkeleton);

      return new ItemLightPspDiscountsAdapterBinding((LinearLayout) rootView, discountsRv,
          discountsTv, errorView, binding_loadingSkeleton);
    }
    // Reached only through a break. It reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
