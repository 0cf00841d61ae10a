/*
 * Holds typed references to the views of the fragment_checkup layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind can also be called directly on a tree inflated elsewhere; it looks up each required child
 * by id in a fixed order and fails on the first one absent. All fields are final and set once in
 * the private constructor, which only bind calls.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentCheckupBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object here and in
   * rootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appLayoutBar;

  @NonNull
  public final MaterialButton callBtn;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FullscreenErrorView fullscreenErrorView;

  @NonNull
  public final ConstraintLayout headerContainerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private FragmentCheckupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appLayoutBar, @NonNull MaterialButton callBtn,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView contentRv,
      @NonNull MaterialTextView descriptionTv, @NonNull View dividerView,
      @NonNull FullscreenErrorView fullscreenErrorView,
      @NonNull ConstraintLayout headerContainerLayout, @NonNull ImageView image,
      @NonNull CircularProgressIndicator progress, @NonNull CoordinatorLayout rootLayout,
      @NonNull MaterialTextView titleTv, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appLayoutBar = appLayoutBar;
    this.callBtn = callBtn;
    this.collapsingToolbar = collapsingToolbar;
    this.contentRv = contentRv;
    this.descriptionTv = descriptionTv;
    this.dividerView = dividerView;
    this.fullscreenErrorView = fullscreenErrorView;
    this.headerContainerLayout = headerContainerLayout;
    this.image = image;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent ViewGroup and leaves the root detached; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the parent only supplies layout
    // params here and the addView below does the attaching; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_checkup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing it throws while the root already
    // sits in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckupBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that on a break it names the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after the block, while success
    // returns from inside it.
    missingId: {
      id = R.id.app_layout_bar;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id.
      AppBarLayout appLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutBar == null) {
        break missingId;
      }

      id = R.id.call_btn;
      MaterialButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fullscreen_error_view;
      FullscreenErrorView fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      id = R.id.header_container_layout;
      ConstraintLayout headerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A plain cast rather than a lookup; a root of another type throws ClassCastException here
      // instead of the missing-view error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast again for the private
      // rootView field and yields the same object as rootLayout.
      return new FragmentCheckupBinding((CoordinatorLayout) rootView, appLayoutBar, callBtn,
          collapsingToolbar, contentRv, descriptionTv, dividerView, fullscreenErrorView,
          headerContainerLayout, image, progress, rootLayout, titleTv, toolbar);
    }
    // Example: if app_layout_bar and call_btn are found but collapsing_toolbar is not, id still
    // holds R.id.collapsing_toolbar, so the message ends with that id's full resource name as
    // getResourceName returns it, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
