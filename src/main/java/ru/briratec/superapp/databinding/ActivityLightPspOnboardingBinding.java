/*
 * Holds typed references to the views of the activity_light_psp_onboarding layout, whose root is a
 * FrameLayout. It binds an error view, a progress indicator and a toolbar. Both inflate methods
 * route through bind, which throws if any of the three looked-up views is missing.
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

public final class ActivityLightPspOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * rootLayout and the private rootView refer to the same FrameLayout object, so changes through
   * either affect the same root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLightPspOnboardingBinding(@NonNull FrameLayout rootView,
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
  public static ActivityLightPspOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightPspOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_light_psp_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightPspOnboardingBinding bind(@NonNull View rootView) {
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

      // The root itself carries the root_layout role, so it is taken by casting instead of a child
      // lookup; the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after the error view, progress indicator and toolbar were all found; the root
      // is passed twice, once as rootView and once as rootLayout.
      return new ActivityLightPspOnboardingBinding((FrameLayout) rootView, errorView,
          progressIndicator, rootLayout, toolbar);
    }
    // id still holds the id of the failed lookup here; it is never the root's own id, because the
    // root is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
