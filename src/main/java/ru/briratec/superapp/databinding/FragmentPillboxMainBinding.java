/*
 * Binds the fragment_pillbox_main layout: a MaterialToolbar, a TabLayout, a ViewPager2, a divider
 * View, a content Group, a progress indicator and a FullscreenErrorView. Inflation delegates to
 * bind. bind resolves seven required children by id and either builds the binding or reports the
 * first missing id as a NullPointerException. getRoot exposes the ConstraintLayout root under
 * which every bound view lives.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentPillboxMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group visibility applies to every view it references in the ConstraintLayout, so one call
   * shows or hides them together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPillboxMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull ViewPager2 contentPager, @NonNull View dividerView,
      @NonNull FullscreenErrorView fullscreenEv, @NonNull CircularProgressIndicator progress,
      @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.contentPager = contentPager;
    this.dividerView = dividerView;
    this.fullscreenEv = fullscreenEv;
    this.progress = progress;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPillboxMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent container and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillboxMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, but attaching happens only through
    // addView below. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pillbox_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent before bind checks it, so a failed bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static FragmentPillboxMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_group;
      // Each lookup writes id first, so when a break happens id names exactly the view that
      // failed.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.content_pager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentPillboxMainBinding((ConstraintLayout) rootView, contentGroup, contentPager,
          dividerView, fullscreenEv, progress, tabs, toolbar);
    }
    // getResourceName turns the int id into a package:id/entry name. For example, when tabs is
    // missing, the message ends with id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
