/*
 * Binds the health diary survey layout, rooted in a ConstraintLayout, to ten required child views
 * kept in public final fields. inflate creates the tree and passes it to bind. bind looks each
 * child up by id in a fixed order and constructs the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id that was not found. Callers read
 * the fields directly and use getRoot for the top-level view.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ru.briratec.superapp.custompsp.presentation.survey.CustomUiKitRadioGroup;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class ActivityCustomPspHealthDiarySurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomUiKitRadioGroup answersRg;

  @NonNull
  public final ScrollView answersRgContainer;

  /**
   * A ConstraintLayout Group helper: its visibility is applied to the views it references, so one
   * call can show or hide several children together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final ProgressButtonView nextBtn;

  @NonNull
  public final MaterialTextView numberTv;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialTextView questionTv;

  /**
   * Typed as plain View, so any view class carrying separator_view satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every field has been found non-null.
   */
  private ActivityCustomPspHealthDiarySurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomUiKitRadioGroup answersRg, @NonNull ScrollView answersRgContainer,
      @NonNull Group contentGroup, @NonNull FullscreenErrorView fullscreenEv,
      @NonNull ProgressButtonView nextBtn, @NonNull MaterialTextView numberTv,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialTextView questionTv,
      @NonNull View separatorView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.answersRg = answersRg;
    this.answersRgContainer = answersRgContainer;
    this.contentGroup = contentGroup;
    this.fullscreenEv = fullscreenEv;
    this.nextBtn = nextBtn;
    this.numberTv = numberTv;
    this.progress = progress;
    this.questionTv = questionTv;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomPspHealthDiarySurveyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPspHealthDiarySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; addView does the attaching, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_custom_psp_health_diary_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPspHealthDiarySurveyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and the first failure ends the block. If answers_rg and toolbar
      // were both absent, only answers_rg would be reported.
      id = R.id.answers_rg;
      CustomUiKitRadioGroup answersRg = ViewBindings.findChildViewById(rootView, id);
      if (answersRg == null) {
        break missingId;
      }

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

      id = R.id.number_tv;
      MaterialTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.progress;
      // Each result is cast to its declared local type. An id found on a view of another class
      // fails here with ClassCastException, not with the missing-view message.
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // Reached only when all ten lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws.
      return new ActivityCustomPspHealthDiarySurveyBinding((ConstraintLayout) rootView, answersRg,
          answersRgContainer, contentGroup, fullscreenEv, nextBtn, numberTv, progress, questionTv,
          separatorView, toolbar);
    }
    // id holds the failed id. For a missing toolbar the message ends in a name of the form
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
