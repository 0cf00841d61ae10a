/*
 * Binds the fragment_light_psp_recommendations layout. inflate creates the view tree and passes it
 * to bind, which finds six required children by ID and builds the binding only when all of them
 * exist. The root must be a ConstraintLayout, and the instance holds only these final references,
 * set once.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * Built only through bind, because the constructor is private. getRoot hands back the
 * ConstraintLayout root.
 */
public final class FragmentLightPspRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView disclaimerTextTv;

  /**
   * Both dividers are typed as plain View, so a view of any class under those IDs satisfies bind.
   */
  @NonNull
  public final View dividerView;

  /**
   * The title, text and disclaimer views are only referenced here. Callers or the layout supply
   * their content.
   */
  @NonNull
  public final MaterialTextView recommendationsTextTv;

  @NonNull
  public final MaterialTextView recommendationsTitleTv;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarDividerView;

  private FragmentLightPspRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView disclaimerTextTv, @NonNull View dividerView,
      @NonNull MaterialTextView recommendationsTextTv,
      @NonNull MaterialTextView recommendationsTitleTv, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarDividerView) {
    this.rootView = rootView;
    this.disclaimerTextTv = disclaimerTextTv;
    this.dividerView = dividerView;
    this.recommendationsTextTv = recommendationsTextTv;
    this.recommendationsTitleTv = recommendationsTitleTv;
    this.toolbar = toolbar;
    this.toolbarDividerView = toolbarDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightPspRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation, and addView attaches the root if
   * requested. A null parent with attachToParent true fails at that addView call.
   */
  @NonNull
  public static FragmentLightPspRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_light_psp_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs lookups from disclaimer_text_tv to toolbar_divider_view, and the first absent ID ends the
   * search and is the one reported. For example, if divider_view and toolbar are both missing, the
   * message names divider_view.
   */
  @NonNull
  public static FragmentLightPspRecommendationsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider_view;
      View toolbarDividerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDividerView == null) {
        break missingId;
      }

      // The cast runs only after all six views exist. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentLightPspRecommendationsBinding((ConstraintLayout) rootView,
          disclaimerTextTv, dividerView, recommendationsTextTv, recommendationsTitleTv, toolbar,
          toolbarDividerView);
    }
    // Converts the failing ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
