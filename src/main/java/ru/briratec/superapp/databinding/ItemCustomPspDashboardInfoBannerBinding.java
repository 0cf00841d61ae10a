/*
 * Holds typed references to the info banner's views so callers reach them without repeated
 * lookups. A caller either calls inflate, which builds the layout and passes its root to bind, or
 * passes an existing root straight to bind. bind looks up each required child by id in a fixed
 * order. It stops at the first one absent and throws a NullPointerException naming that id.
 * Otherwise it wraps the views in an instance whose fields are final.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemCustomPspDashboardInfoBannerBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final MaterialTextView infoBannerBtnTv;

  @NonNull
  public final MaterialTextView infoBannerDescriptionTv;

  @NonNull
  public final MaterialTextView infoBannerTitleTv;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * The same object as rootView. bind takes it by casting the root rather than by a child lookup,
   * so rootCl and getRoot always refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  private ItemCustomPspDashboardInfoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeIb, @NonNull MaterialTextView infoBannerBtnTv,
      @NonNull MaterialTextView infoBannerDescriptionTv,
      @NonNull MaterialTextView infoBannerTitleTv,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ConstraintLayout rootCl) {
    this.rootView = rootView;
    this.closeIb = closeIb;
    this.infoBannerBtnTv = infoBannerBtnTv;
    this.infoBannerDescriptionTv = infoBannerDescriptionTv;
    this.infoBannerTitleTv = infoBannerTitleTv;
    this.progressIndicator = progressIndicator;
    this.rootCl = rootCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPspDashboardInfoBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPspDashboardInfoBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater would return the parent,
    // and bind needs the banner's own root. The parent, if given, still supplies the layout
    // params, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.item_custom_psp_dashboard_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPspDashboardInfoBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each break skips the return and lands on the throw below, with id still
    // holding the id of the first child not found.
    missingId: {
      id = R.id.close_ib;
      ImageButton closeIb = ViewBindings.findChildViewById(rootView, id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.info_banner_btn_tv;
      MaterialTextView infoBannerBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerBtnTv == null) {
        break missingId;
      }

      id = R.id.info_banner_description_tv;
      MaterialTextView infoBannerDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerDescriptionTv == null) {
        break missingId;
      }

      id = R.id.info_banner_title_tv;
      MaterialTextView infoBannerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerTitleTv == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root is never searched for, because findChildViewById only looks among the root's
      // descendants, so rootCl is obtained by cast.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      return new ItemCustomPspDashboardInfoBannerBinding((ConstraintLayout) rootView, closeIb,
          infoBannerBtnTv, infoBannerDescriptionTv, infoBannerTitleTv, progressIndicator, rootCl);
    }
    // Example: if close_ib is found but info_banner_btn_tv is not, id is left at
    // info_banner_btn_tv and the message ends with its full resource name, in the form
    // package:id/info_banner_btn_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
