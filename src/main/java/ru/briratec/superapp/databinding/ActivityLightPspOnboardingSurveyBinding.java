/*
 * Inflates or wraps the view tree of R.layout.activity_light_psp_onboarding_survey and exposes its
 * root ConstraintLayout plus nine child views as final, typed fields. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor, so every instance holds views
 * that were all found under one root. bind looks up the ids one at a time in a fixed order. If any
 * id is absent, it throws a NullPointerException that names the first missing one. A layout edit
 * that drops or renames one of these ids therefore fails inside bind, not later when a field is
 * used.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class ActivityLightPspOnboardingSurveyBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same instance that bind
   * passed to the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView answersRgContainer;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final ProgressButtonView nextBtn;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final FrameLayout questionContentContainer;

  @NonNull
  public final MaterialTextView questionTv;

  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLightPspOnboardingSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView answersRgContainer, @NonNull Group contentGroup,
      @NonNull FullscreenErrorView fullscreenEv, @NonNull ProgressButtonView nextBtn,
      @NonNull CircularProgressIndicator progress,
      @NonNull FrameLayout questionContentContainer, @NonNull MaterialTextView questionTv,
      @NonNull View separatorView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.answersRgContainer = answersRgContainer;
    this.contentGroup = contentGroup;
    this.fullscreenEv = fullscreenEv;
    this.nextBtn = nextBtn;
    this.progress = progress;
    this.questionContentContainer = questionContentContainer;
    this.questionTv = questionTv;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's own layout_* attributes get no container
   * to build layout params from; use the three-argument overload when the root will be placed in a
   * known parent.
   */
  @NonNull
  public static ActivityLightPspOnboardingSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityLightPspOnboardingSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; the inflater is always
    // told not to attach, and attaching happens in the explicit addView below.
    View root = inflater.inflate(R.layout.activity_light_psp_onboarding_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightPspOnboardingSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a break leaves this block, id names
    // exactly the view that was missing and no later id is searched. For example, if
    // answers_rg_container and content_group are found but fullscreen_ev is not, id holds
    // R.id.fullscreen_ev at the break, even if toolbar is missing too.
    missingId: {
      id = R.id.answers_rg_container;
      ScrollView answersRgContainer = ViewBindings.findChildViewById(rootView, id);
      if (answersRgContainer == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ProgressButtonView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.question_content_container;
      FrameLayout questionContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContentContainer == null) {
        break missingId;
      }

      id = R.id.question_tv;
      MaterialTextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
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

      // The cast runs only after all nine lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityLightPspOnboardingSurveyBinding((ConstraintLayout) rootView,
          answersRgContainer, contentGroup, fullscreenEv, nextBtn, progress,
          questionContentContainer, questionTv, separatorView, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
