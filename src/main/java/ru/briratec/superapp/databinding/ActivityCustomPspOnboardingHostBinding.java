/*
 * Binds the onboarding host layout, a ConstraintLayout root, to an action button, a ViewPager2 for
 * the pages, a CircleIndicator3 for the dots and a toolbar. bind looks these up by id in order and
 * throws a NullPointerException naming the first absent id. rootLayout is not found by lookup: it
 * is the root itself, so it and getRoot refer to the same object. inflate creates the tree and
 * passes it to bind.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

import me.relex.circleindicator.CircleIndicator3;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class ActivityCustomPspOnboardingHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView actionBtn;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final CircleIndicator3 dotsIndicator;

  /**
   * The same instance as rootView, exposed as a public field, so callers can reach the root
   * without getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCustomPspOnboardingHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView actionBtn, @NonNull ViewPager2 contentPager,
      @NonNull CircleIndicator3 dotsIndicator, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.contentPager = contentPager;
    this.dotsIndicator = dotsIndicator;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomPspOnboardingHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPspOnboardingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Any parent only provides layout params, and addView attaches so
    // that bind gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_custom_psp_onboarding_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPspOnboardingHostBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block with id holding that lookup's
      // id.
      id = R.id.action_btn;
      ProgressButtonView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.content_pager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      CircleIndicator3 dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // Needs no lookup and no null check, since the root itself is this view. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is reassigned only here, so a missing toolbar is reported as toolbar and not as
      // dots_indicator.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView for getRoot and once as rootLayout.
      return new ActivityCustomPspOnboardingHostBinding((ConstraintLayout) rootView, actionBtn,
          contentPager, dotsIndicator, rootLayout, toolbar);
    }
    // Only a break reaches this point. getResourceName turns the failed id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
