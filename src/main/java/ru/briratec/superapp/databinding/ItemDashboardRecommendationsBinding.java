/*
 * Binds item_dashboard_recommendations: a ConstraintLayout root with a content card,
 * recommendation title and texts, a disclaimer group and text, a divider, a more-info button, an
 * error view and a nested loading skeleton. inflate builds the tree, optionally attaches it, and
 * calls bind. bind resolves ten children in a fixed order and throws on the first absent id. The
 * loading_skeleton child is wrapped in an ItemLightPspRecommendationsSkeletonBinding, so that
 * binding's own checks also run during this bind. Every child ends up in a public final field that
 * callers use directly for content, error and loading states.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemDashboardRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The CardView found under content_cv.
   */
  @NonNull
  public final CardView contentCv;

  /**
   * A ConstraintLayout Group, which changes the visibility of all the views it references
   * together; it is looked up and required like any other child.
   */
  @NonNull
  public final Group disclaimerGr;

  @NonNull
  public final MaterialTextView disclaimerTextTv;

  /**
   * Plain View, so only its presence is checked.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * Nested binding for the skeleton subtree, giving typed access to its root instead of a bare
   * View.
   */
  @NonNull
  public final ItemLightPspRecommendationsSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialButton moreInfoBt;

  @NonNull
  public final MaterialTextView recommendationsTextTv;

  @NonNull
  public final MaterialTextView recommendationsTitleTv;

  @NonNull
  public final MaterialTextView recommendationsTv;

  private ItemDashboardRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView contentCv, @NonNull Group disclaimerGr,
      @NonNull MaterialTextView disclaimerTextTv, @NonNull View dividerView,
      @NonNull ErrorUpdateView errorView,
      @NonNull ItemLightPspRecommendationsSkeletonBinding loadingSkeleton,
      @NonNull MaterialButton moreInfoBt, @NonNull MaterialTextView recommendationsTextTv,
      @NonNull MaterialTextView recommendationsTitleTv,
      @NonNull MaterialTextView recommendationsTv) {
    this.rootView = rootView;
    this.contentCv = contentCv;
    this.disclaimerGr = disclaimerGr;
    this.disclaimerTextTv = disclaimerTextTv;
    this.dividerView = dividerView;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
    this.moreInfoBt = moreInfoBt;
    this.recommendationsTextTv = recommendationsTextTv;
    this.recommendationsTitleTv = recommendationsTitleTv;
    this.recommendationsTv = recommendationsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_dashboard_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardRecommendationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content_cv;
      // Each lookup searches only rootView's descendants, and a view of the wrong class under an
      // id throws ClassCastException instead of the missing-view error.
      CardView contentCv = ViewBindings.findChildViewById(rootView, id);
      if (contentCv == null) {
        break missingId;
      }

      id = R.id.disclaimer_gr;
      Group disclaimerGr = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerGr == null) {
        break missingId;
      }

      id = R.id.disclaimer_text_tv;
      MaterialTextView disclaimerTextTv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextTv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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
      // The nested bind runs only after the raw view is found, so an absent skeleton is reported
      // by its id here, not inside the nested binding.
      ItemLightPspRecommendationsSkeletonBinding binding_loadingSkeleton = ItemLightPspRecommendationsSkeletonBinding.bind(loadingSkeleton);

      id = R.id.more_info_bt;
      // Lookups after the skeleton continue in alphabetical order; a failure here means every
      // earlier child, including the nested skeleton, was bound without error.
      MaterialButton moreInfoBt = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoBt == null) {
        break missingId;
      }

      id = R.id.recommendations_text_tv;
      MaterialTextView recommendationsTextTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsTextTv == null) {
        break missingId;
      }

      id = R.id.recommendations_title_tv;
      MaterialTextView recommendationsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsTitleTv == null) {
        break missingId;
      }

      id = R.id.recommendations_tv;
      MaterialTextView recommendationsTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsTv == null) {
        break missingId;
      }

      // Constructor order must match the field list, and the root cast expects a ConstraintLayout.
      return new ItemDashboardRecommendationsBinding((ConstraintLayout) rootView, contentCv,
          disclaimerGr, disclaimerTextTv, dividerView, errorView, binding_loadingSkeleton,
          moreInfoBt, recommendationsTextTv, recommendationsTitleTv, recommendationsTv);
    }
    // For example, if recommendations_title_tv is absent, the seven earlier lookups succeed,
    // recommendations_tv is never searched, and the message ends with the name of
    // recommendations_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
