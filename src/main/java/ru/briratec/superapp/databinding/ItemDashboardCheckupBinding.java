/*
 * Binds a checkup item layout, made of an image, a title, two cost texts and a percent icon under
 * a ConstraintLayout root, to typed fields. inflate builds it and hands the root to bind. bind
 * checks five children in a fixed order and throws a NullPointerException naming the first absent
 * id. Otherwise it returns an instance with final fields.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemDashboardCheckupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as ImageView. A view of another class under checkup_iv makes bind throw a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView checkupIv;

  @NonNull
  public final MaterialTextView costTv;

  /**
   * Plain View, so any view class under percent_icon_view is accepted.
   */
  @NonNull
  public final View percentIconView;

  @NonNull
  public final MaterialTextView realCostTv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemDashboardCheckupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkupIv, @NonNull MaterialTextView costTv,
      @NonNull View percentIconView, @NonNull MaterialTextView realCostTv,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.checkupIv = checkupIv;
    this.costTv = costTv;
    this.percentIconView = percentIconView;
    this.realCostTv = realCostTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCheckupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCheckupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the item's own root. addView attaches it afterwards only if
    // asked.
    View root = inflater.inflate(R.layout.item_dashboard_checkup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCheckupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the lookup that failed. Earlier successful lookups are simply
    // discarded.
    missingId: {
      id = R.id.checkup_iv;
      ImageView checkupIv = ViewBindings.findChildViewById(rootView, id);
      if (checkupIv == null) {
        break missingId;
      }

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

      // Shared id: the search covers only this root's descendants, so only this item's title can
      // match.
      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other type throws a ClassCastException
      // here.
      return new ItemDashboardCheckupBinding((ConstraintLayout) rootView, checkupIv, costTv,
          percentIconView, realCostTv, titleTv);
    }
    // Example: with checkup_iv found but cost_tv missing, the message names package:id/cost_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
