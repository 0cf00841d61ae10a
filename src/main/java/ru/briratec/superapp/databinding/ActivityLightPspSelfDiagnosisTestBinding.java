/*
 * Inflates or wraps the view tree of R.layout.activity_light_psp_self_diagnosis_test and exposes
 * its root ConstraintLayout and five child views as final fields. Every instance is created
 * through bind. The inflate overloads inflate the layout, optionally attach it, and hand the root
 * to bind. bind checks the five views in a fixed order and stops at the first absent one, throwing
 * a NullPointerException that names its resource id. An instance therefore exists only when all
 * five views were found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class ActivityLightPspSelfDiagnosisTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, and only with views it has already found, so none of the stored
   * references is null.
   */
  private ActivityLightPspSelfDiagnosisTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull FullscreenErrorView fullscreenEv,
      @NonNull CircularProgressIndicator progress, @NonNull View separatorView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.fullscreenEv = fullscreenEv;
    this.progress = progress;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): there is no parent to supply layout params, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityLightPspSelfDiagnosisTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightPspSelfDiagnosisTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below, and is
    // skipped when attachToParent is false. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_light_psp_self_diagnosis_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightPspSelfDiagnosisTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order decides which id the error names. If fragment_container_view is present and
    // fullscreen_ev is absent, the exception names fullscreen_ev, even when progress,
    // separator_view and toolbar are absent as well.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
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

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityLightPspSelfDiagnosisTestBinding((ConstraintLayout) rootView,
          fragmentContainerView, fullscreenEv, progress, separatorView, toolbar);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
