/*
 * Wraps the ConstraintLayout inflated from item_light_psp_dashboard_info_banner: a close button, a
 * content Group, an error view, two text views and an included skeleton. Inflating always goes
 * through bind, which finds each child in order, wraps the skeleton in its own binding and throws
 * for the first id not found. The root is exposed twice, through getRoot and through rootCl.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemLightPspDashboardInfoBannerBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeIb;

  /**
   * A ConstraintLayout Group is a View with its own id, so it is found and checked like any other
   * child.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ErrorUpdateView errorView;

  @NonNull
  public final MaterialTextView infoBannerTv;

  @NonNull
  public final MaterialTextView infoTitleTv;

  @NonNull
  public final ItemLightPspInfoBannerSkeletonBinding loadingSkeleton;

  /**
   * This is the same object as rootView, because bind casts the one root view and passes it into
   * both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  private ItemLightPspDashboardInfoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeIb, @NonNull Group contentGroup, @NonNull ErrorUpdateView errorView,
      @NonNull MaterialTextView infoBannerTv, @NonNull MaterialTextView infoTitleTv,
      @NonNull ItemLightPspInfoBannerSkeletonBinding loadingSkeleton,
      @NonNull ConstraintLayout rootCl) {
    this.rootView = rootView;
    this.closeIb = closeIb;
    this.contentGroup = contentGroup;
    this.errorView = errorView;
    this.infoBannerTv = infoBannerTv;
    this.infoTitleTv = infoTitleTv;
    this.loadingSkeleton = loadingSkeleton;
    this.rootCl = rootCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspDashboardInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspDashboardInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the banner root, which bind needs. parent only
    // supplies layout params unless attachToParent triggers addView.
    View root = inflater.inflate(R.layout.item_light_psp_dashboard_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspDashboardInfoBannerBinding bind(@NonNull View rootView) {
    // Lookup order matters for the error: if both close_ib and info_title_tv are missing, id still
    // holds R.id.close_ib when the first break fires, so only close_ib is reported.
    int id;
    missingId: {
      id = R.id.close_ib;
      ImageButton closeIb = ViewBindings.findChildViewById(rootView, id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.info_banner_tv;
      MaterialTextView infoBannerTv = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerTv == null) {
        break missingId;
      }

      id = R.id.info_title_tv;
      MaterialTextView infoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      // The included skeleton is found as a plain View. ItemLightPspInfoBannerSkeletonBinding.bind
      // then wraps it and checks its internals.
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      ItemLightPspInfoBannerSkeletonBinding binding_loadingSkeleton = ItemLightPspInfoBannerSkeletonBinding.bind(loadingSkeleton);

      // The root needs no lookup because it is the view passed in. It is cast again here for the
      // separate rootCl argument.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      return new ItemLightPspDashboardInfoBannerBinding((ConstraintLayout) rootView, closeIb,
          contentGroup, errorView, infoBannerTv, infoTitleTv, binding_loadingSkeleton, rootCl);
    }
    // This line runs only after a break. It converts the id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
