/*
 * Binds a test item layout, made of an image, a title, two cost texts and a percent icon under a
 * FrameLayout root, to typed fields. inflate builds the layout and hands its root to bind. bind
 * looks up five children in a fixed order and throws a NullPointerException naming the first id
 * absent. Otherwise it returns an instance whose fields are final.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemDashboardAtlasTestBinding implements ViewBinding {
  /**
   * A FrameLayout here, unlike several sibling layouts, so bind casts to FrameLayout and a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView costTv;

  /**
   * Plain View, so any view class under percent_icon_view satisfies the lookup.
   */
  @NonNull
  public final View percentIconView;

  @NonNull
  public final MaterialTextView realCostTv;

  @NonNull
  public final ImageView testIv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemDashboardAtlasTestBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView costTv, @NonNull View percentIconView,
      @NonNull MaterialTextView realCostTv, @NonNull ImageView testIv,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.costTv = costTv;
    this.percentIconView = percentIconView;
    this.realCostTv = realCostTv;
    this.testIv = testIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardAtlasTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardAtlasTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is this layout's own. addView attaches it
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_atlas_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardAtlasTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id at the failed lookup and skips to the throw below the block.
    missingId: {
      id = R.id.cost_tv;
      MaterialTextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.percent_icon_view;
      View percentIconView = ViewBindings.findChildViewById(rootView, id);
      if (percentIconView == null) {
        break missingId;
      }

      id = R.id.real_cost_tv;
      MaterialTextView realCostTv = ViewBindings.findChildViewById(rootView, id);
      if (realCostTv == null) {
        break missingId;
      }

      id = R.id.test_iv;
      ImageView testIv = ViewBindings.findChildViewById(rootView, id);
      if (testIv == null) {
        break missingId;
      }

      // title_tv is shared with other layouts. The search is limited to this root's descendants,
      // so it finds only this item's title.
      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five views were found. The FrameLayout cast is the last
      // precondition.
      return new ItemDashboardAtlasTestBinding((FrameLayout) rootView, costTv, percentIconView,
          realCostTv, testIv, titleTv);
    }
    // Example: if cost_tv is absent, the first break fires and the message names
    // package:id/cost_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
