/*
 * Wraps the item_light_psp_dashboard_about_company layout: three text views, a content card, an
 * error view, a button and a loading skeleton. The inflate overloads end in bind. bind resolves
 * each child by id in a fixed order and passes them to the private constructor, so any instance
 * has every field set. The loading_skeleton child is wrapped by
 * ItemLightPspRecommendationsSkeletonBinding.bind and not by one of the course skeleton bindings.
 * The view with that id must therefore satisfy that class's own checks.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ItemLightPspDashboardAboutCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView aboutCompanyDescriptionTv;

  @NonNull
  public final MaterialTextView aboutCompanyHeaderTv;

  @NonNull
  public final MaterialTextView aboutCompanyTitleTv;

  @NonNull
  public final CardView contentCv;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * Holds the nested binding, not a raw view. Its children are reached through its own fields.
   */
  @NonNull
  public final ItemLightPspRecommendationsSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialButton moreInfoBt;

  private ItemLightPspDashboardAboutCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView aboutCompanyDescriptionTv,
      @NonNull MaterialTextView aboutCompanyHeaderTv,
      @NonNull MaterialTextView aboutCompanyTitleTv, @NonNull CardView contentCv,
      @NonNull ErrorUpdateView errorView,
      @NonNull ItemLightPspRecommendationsSkeletonBinding loadingSkeleton,
      @NonNull MaterialButton moreInfoBt) {
    this.rootView = rootView;
    this.aboutCompanyDescriptionTv = aboutCompanyDescriptionTv;
    this.aboutCompanyHeaderTv = aboutCompanyHeaderTv;
    this.aboutCompanyTitleTv = aboutCompanyTitleTv;
    this.contentCv = contentCv;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
    this.moreInfoBt = moreInfoBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspDashboardAboutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent-derived layout
    // params and is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspDashboardAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. The conditional add
    // that follows attaches the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_light_psp_dashboard_about_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspDashboardAboutCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves the first missing one in id.
    // The order is about_company_description_tv, about_company_header_tv, about_company_title_tv,
    // content_cv, error_view, loading_skeleton, more_info_bt.
    missingId: {
      id = R.id.about_company_description_tv;
      MaterialTextView aboutCompanyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.about_company_header_tv;
      MaterialTextView aboutCompanyHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyHeaderTv == null) {
        break missingId;
      }

      id = R.id.about_company_title_tv;
      MaterialTextView aboutCompanyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyTitleTv == null) {
        break missingId;
      }

      id = R.id.content_cv;
      // Typed as CardView, so the widget with content_cv must be a CardView or subclass for the
      // assignment to succeed.
      CardView contentCv = ViewBindings.findChildViewById(rootView, id);
      if (contentCv == null) {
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
      // A failure inside the nested bind throws from that class before more_info_bt is checked.
      // The reported id then belongs to the recommendations skeleton layout.
      ItemLightPspRecommendationsSkeletonBinding binding_loadingSkeleton = ItemLightPspRecommendationsSkeletonBinding.bind(loadingSkeleton);

      id = R.id.more_info_bt;
      // Typed as MaterialButton, so the view with this id must be that class or a subclass.
      MaterialButton moreInfoBt = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoBt == null) {
        break missingId;
      }

      return new ItemLightPspDashboardAboutCompanyBinding((ConstraintLayout) rootView,
          aboutCompanyDescriptionTv, aboutCompanyHeaderTv, aboutCompanyTitleTv, contentCv,
          errorView, binding_loadingSkeleton, moreInfoBt);
    }
    // Resolves the failing id to its full name. For example, a missing more_info_bt yields a name
    // ending in ":id/more_info_bt" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
