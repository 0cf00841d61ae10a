/*
 * Binds the fragment_course_article_details layout, a CoordinatorLayout root. It holds an app bar,
 * a collapsing toolbar, a toolbar, a backdrop image, a nested scroll view with a WebView, an
 * article type label, a progress indicator, a full-screen error view and a ProgressButtonView.
 * inflate builds the tree unattached, optionally adds it to the parent and calls bind. bind
 * resolves ten children one by one and fails on the first absent ID, so either every field is set
 * or no binding exists. rootLayout and getRoot return the same CoordinatorLayout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class FragmentCourseArticleDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appLayoutBar;

  @NonNull
  public final NestedScrollView articleContentNs;

  /**
   * articleContentWv and articleContentNs are found separately by ID. Each lookup searches the
   * whole tree below the root, so how they are nested does not affect bind.
   */
  @NonNull
  public final WebView articleContentWv;

  @NonNull
  public final TextView articleTypeTv;

  @NonNull
  public final ImageView backdropIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ProgressButtonView readContinueBtn;

  /**
   * Same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentCourseArticleDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appLayoutBar, @NonNull NestedScrollView articleContentNs,
      @NonNull WebView articleContentWv, @NonNull TextView articleTypeTv,
      @NonNull ImageView backdropIv, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FullscreenErrorView fullscreenEv, @NonNull CircularProgressIndicator progress,
      @NonNull ProgressButtonView readContinueBtn, @NonNull CoordinatorLayout rootLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appLayoutBar = appLayoutBar;
    this.articleContentNs = articleContentNs;
    this.articleContentWv = articleContentWv;
    this.articleTypeTv = articleTypeTv;
    this.backdropIv = backdropIv;
    this.collapsingToolbar = collapsingToolbar;
    this.fullscreenEv = fullscreenEv;
    this.progress = progress;
    this.readContinueBtn = readContinueBtn;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it without
    // adding the view. Attaching is done by the explicit addView below, which fails on a null
    // parent.
    View root = inflater.inflate(R.layout.fragment_course_article_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseArticleDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out and reports its ID.
    int id;
    // Lookups run in a fixed order, so when several views are absent the reported ID is the
    // earliest in this sequence. For example, app_layout_bar is reported before toolbar.
    missingId: {
      id = R.id.app_layout_bar;
      AppBarLayout appLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutBar == null) {
        break missingId;
      }

      id = R.id.article_content_ns;
      NestedScrollView articleContentNs = ViewBindings.findChildViewById(rootView, id);
      if (articleContentNs == null) {
        break missingId;
      }

      id = R.id.article_content_wv;
      WebView articleContentWv = ViewBindings.findChildViewById(rootView, id);
      if (articleContentWv == null) {
        break missingId;
      }

      id = R.id.article_type_tv;
      TextView articleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (articleTypeTv == null) {
        break missingId;
      }

      id = R.id.backdrop_iv;
      ImageView backdropIv = ViewBindings.findChildViewById(rootView, id);
      if (backdropIv == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is declared as a CircularProgressIndicator. If the view with this ID has another
      // class, the cast on assignment throws ClassCastException instead of taking the missing-ID
      // path.
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.read_continue_btn;
      ProgressButtonView readContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (readContinueBtn == null) {
        break missingId;
      }

      // Taken from rootView by cast, not lookup, because findChildViewById only searches
      // descendants of the root. A non-CoordinatorLayout root throws ClassCastException here.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The constructor receives rootView twice: as
      // the private root and as rootLayout.
      return new FragmentCourseArticleDetailsBinding((CoordinatorLayout) rootView, appLayoutBar,
          articleContentNs, articleContentWv, articleTypeTv, backdropIv, collapsingToolbar,
          fullscreenEv, progress, readContinueBtn, rootLayout, toolbar);
    }
    // Turns the integer id into its resource name, in package:id/entry form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
