/*
 * Holds typed references to the views of the fragment_course layout, so callers reach each child
 * without looking it up themselves. Both inflate overloads build the view tree and hand it to
 * bind. bind finds each required child by ID in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. Only when every child is found does bind
 * call the private constructor. The root must be a CoordinatorLayout; getRoot returns it, and it
 * is also exposed as rootLayout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentCourseBinding implements ViewBinding {
  /**
   * This is the view bind was given. getRoot returns it, and it is the same object stored in
   * rootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appLayoutBar;

  @NonNull
  public final TextView articleCountTv;

  @NonNull
  public final RecyclerView authorsRv;

  @NonNull
  public final ImageView backdropIv;

  @NonNull
  public final RecyclerView blocksRv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ImageView courseOnboardingIv;

  @NonNull
  public final LinearProgressIndicator courseProgressLpi;

  @NonNull
  public final TextView courseProgressTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialCardView progressMcv;

  /**
   * bind fills this from the root view itself rather than from a child lookup, so it and rootView
   * always refer to one object.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private, so bind is its only caller, and bind passes each view only after
   * checking that it is non-null.
   */
  private FragmentCourseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appLayoutBar, @NonNull TextView articleCountTv,
      @NonNull RecyclerView authorsRv, @NonNull ImageView backdropIv, @NonNull RecyclerView blocksRv,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout contentCl,
      @NonNull ImageView courseOnboardingIv, @NonNull LinearProgressIndicator courseProgressLpi,
      @NonNull TextView courseProgressTv, @NonNull TextView descriptionTv,
      @NonNull FullscreenErrorView fullscreenEv, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialCardView progressMcv, @NonNull CoordinatorLayout rootLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appLayoutBar = appLayoutBar;
    this.articleCountTv = articleCountTv;
    this.authorsRv = authorsRv;
    this.backdropIv = backdropIv;
    this.blocksRv = blocksRv;
    this.collapsingToolbar = collapsingToolbar;
    this.contentCl = contentCl;
    this.courseOnboardingIv = courseOnboardingIv;
    this.courseProgressLpi = courseProgressLpi;
    this.courseProgressTv = courseProgressTv;
    this.descriptionTv = descriptionTv;
    this.fullscreenEv = fullscreenEv;
    this.progress = progress;
    this.progressMcv = progressMcv;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root element are not applied to the
   * inflated root.
   */
  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, so parent only supplies layout params;
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * The lookups run in alphabetical ID order, so when several views are absent only the first is
   * reported; for example, article_count_tv is reported before toolbar.
   */
  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // The block can only be left by a break, which means the current id was not found, because its
    // last statement is a return.
    missingId: {
      id = R.id.app_layout_bar;
      AppBarLayout appLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutBar == null) {
        break missingId;
      }

      id = R.id.article_count_tv;
      TextView articleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (articleCountTv == null) {
        break missingId;
      }

      id = R.id.authors_rv;
      RecyclerView authorsRv = ViewBindings.findChildViewById(rootView, id);
      if (authorsRv == null) {
        break missingId;
      }

      id = R.id.backdrop_iv;
      ImageView backdropIv = ViewBindings.findChildViewById(rootView, id);
      if (backdropIv == null) {
        break missingId;
      }

      id = R.id.blocks_rv;
      RecyclerView blocksRv = ViewBindings.findChildViewById(rootView, id);
      if (blocksRv == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.course_onboarding_iv;
      ImageView courseOnboardingIv = ViewBindings.findChildViewById(rootView, id);
      if (courseOnboardingIv == null) {
        break missingId;
      }

      id = R.id.course_progress_lpi;
      LinearProgressIndicator courseProgressLpi = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressLpi == null) {
        break missingId;
      }

      id = R.id.course_progress_tv;
      TextView courseProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_mcv;
      MaterialCardView progressMcv = ViewBindings.findChildViewById(rootView, id);
      if (progressMcv == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because findChildViewById looks only
      // below the root. If the root is not a CoordinatorLayout, this throws ClassCastException
      // before toolbar is checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView gets the same cast as rootLayout, so both constructor arguments are one object.
      return new FragmentCourseBinding((CoordinatorLayout) rootView, appLayoutBar, articleCountTv,
          authorsRv, backdropIv, blocksRv, collapsingToolbar, contentCl, courseOnboardingIv,
          courseProgressLpi, courseProgressTv, descriptionTv, fullscreenEv, progress, progressMcv,
          rootLayout, toolbar);
    }
    // This is reached only via a break, and id still holds the last ID tried. For example, it is
    // R.id.toolbar when only the toolbar is absent, and getResourceName turns that into a
    // package:id/toolbar style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
