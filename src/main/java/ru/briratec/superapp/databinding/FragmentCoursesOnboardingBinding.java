/*
 * Holds typed references to the views of the fragment_courses_onboarding layout, whose FrameLayout
 * root is exposed both through getRoot and as rootLayout. bind looks up error_view,
 * progress_indicator and toolbar below the root, in that order. It throws a NullPointerException
 * naming the first one that is absent, and the constructor is reached only when all three are
 * found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentCoursesOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * This is the same object as the private rootView, because bind fills both from one cast of the
   * root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentCoursesOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull FullscreenErrorView errorView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull FrameLayout rootLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressIndicator = progressIndicator;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_courses_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_view;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because the lookups only search below
      // the root. A root that is not a FrameLayout throws ClassCastException here, before toolbar
      // is checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCoursesOnboardingBinding((FrameLayout) rootView, errorView,
          progressIndicator, rootLayout, toolbar);
    }
    // This is reached only by a break. For example, with progress_indicator absent, id is
    // R.id.progress_indicator and toolbar was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
