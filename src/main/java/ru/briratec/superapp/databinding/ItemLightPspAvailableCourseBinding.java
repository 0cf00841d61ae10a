/*
 * Binds the item_light_psp_available_course layout: a FrameLayout root wrapping one
 * LightPspAvailablePspCourseView with id article_group_view. inflate builds the tree and hands it
 * to bind, which does a single id lookup, so no labelled block is needed to track which id failed.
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

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.psplight.dashboard.courses.LightPspAvailablePspCourseView;

public final class ItemLightPspAvailableCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LightPspAvailablePspCourseView articleGroupView;

  private ItemLightPspAvailableCourseBinding(@NonNull FrameLayout rootView,
      @NonNull LightPspAvailablePspCourseView articleGroupView) {
    this.rootView = rootView;
    this.articleGroupView = articleGroupView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspAvailableCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspAvailableCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so root is the FrameLayout itself; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.item_light_psp_available_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspAvailableCourseBinding bind(@NonNull View rootView) {
    // With only one id to check, the error path is written inline, and id is never reassigned.
    int id = R.id.article_group_view;
    LightPspAvailablePspCourseView articleGroupView = ViewBindings.findChildViewById(rootView, id);
    if (articleGroupView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout only after the child is found; a root of another type throws
    // ClassCastException here.
    return new ItemLightPspAvailableCourseBinding((FrameLayout) rootView, articleGroupView);
  }
}
