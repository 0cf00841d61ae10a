/*
 * Binds the item_light_psp_common_discounts layout: a LinearLayout root with a heading text, an
 * ErrorUpdateView, a StoriesList and a loading skeleton. bind resolves the children in a fixed
 * order. The skeleton view is wrapped in its own ItemLightPspDiscountsSkeletonBinding, so callers
 * reach it through loadingSkeleton rather than through a raw view. The first missing id aborts
 * with a NullPointerException that names it.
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

public final class ItemLightPspCommonDiscountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView commonDiscountsTv;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * Holds a nested binding rather than a view. It is built by passing the view found under id
   * loading_skeleton to ItemLightPspDiscountsSkeletonBinding.bind.
   */
  @NonNull
  public final ItemLightPspDiscountsSkeletonBinding loadingSkeleton;

  @NonNull
  public final StoriesList storiesList;

  private ItemLightPspCommonDiscountsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView commonDiscountsTv, @NonNull ErrorUpdateView errorView,
      @NonNull ItemLightPspDiscountsSkeletonBinding loadingSkeleton,
      @NonNull StoriesList storiesList) {
    this.rootView = rootView;
    this.commonDiscountsTv = commonDiscountsTv;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
    this.storiesList = storiesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspCommonDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspCommonDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that root is the LinearLayout item; parent only supplies
    // layout params, and addView attaches when asked.
    View root = inflater.inflate(R.layout.item_light_psp_common_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspCommonDiscountsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_discounts_tv;
      MaterialTextView commonDiscountsTv = ViewBindings.findChildViewById(rootView, id);
      if (commonDiscountsTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      // Found first as a plain View, so the check here covers only the presence of
      // loading_skeleton; its contents are left to the nested bind.
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      // Runs before stories_list is looked up. Any exception from the nested bind propagates out
      // of this method unchanged, so a fault inside the skeleton is reported before a missing
      // stories_list would be.
      ItemLightPspDiscountsSkeletonBinding binding_loadingSkeleton = ItemLightPspDiscountsSkeletonBinding.bind(loadingSkeleton);

      id = R.id.stories_list;
      StoriesList storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      return new ItemLightPspCommonDiscountsBinding((LinearLayout) rootView, commonDiscountsTv,
          errorView, binding_loadingSkeleton, storiesList);
    }
    // Reached only through a break. If common_discounts_tv and error_view exist but stories_list
    // does not, the message ends with package:id/stories_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
