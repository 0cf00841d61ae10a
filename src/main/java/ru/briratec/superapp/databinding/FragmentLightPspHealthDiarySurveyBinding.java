/*
 * Connects the health-diary survey screen's layout to eleven typed view references. These include
 * a radio group and its scroll container, a content Group, an error view, a progress indicator and
 * a next button. inflate builds the tree from fragment_light_psp_health_diary_survey and hands the
 * root to bind. bind looks each view up by ID and passes all of them to the private constructor.
 * The fields are final and set once, so a binding object exists only when every one of these views
 * was found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * Instances come only from bind, since the constructor is private and both inflate overloads call
 * bind.
 */
public final class FragmentLightPspHealthDiarySurveyBinding implements ViewBinding {
  /**
   * Reached through getRoot and typed as ConstraintLayout because bind casts the root to that
   * class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomUiKitRadioGroup answersRg;

  @NonNull
  public final ScrollView answersRgContainer;

  /**
   * Held like any other view; bind requires it to be found under the root even though it is a
   * ConstraintLayout helper rather than a visible widget.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Named fullscreenEv here, unlike the errorView field of the dashboard binding, because the
   * field name follows this layout's own ID fullscreen_ev.
   */
  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ProgressButtonView nextBtn;

  @NonNull
  public final MaterialTextView numberTv;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialTextView questionTv;

  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentLightPspHealthDiarySurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomUiKitRadioGroup answersRg, @NonNull ScrollView answersRgContainer,
      @NonNull Group contentGroup, @NonNull FullscreenErrorView fullscreenEv,
      @NonNull LinearLayout headerLayout, @NonNull ProgressButtonView nextBtn,
      @NonNull MaterialTextView numberTv, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialTextView questionTv, @NonNull View separatorView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.answersRg = answersRg;
    this.answersRgContainer = answersRgContainer;
    this.contentGroup = contentGroup;
    this.fullscreenEv = fullscreenEv;
    this.headerLayout = headerLayout;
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

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentLightPspHealthDiarySurveyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightPspHealthDiarySurveyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which bind needs.
    // Attachment is done by hand afterwards, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_light_psp_health_diary_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightPspHealthDiarySurveyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that was not found.
    int id;
    missingId: {
      // Eleven lookups run in field order, and the first one that returns null ends the block. For
      // example, if answers_rg and answers_rg_container exist but content_group does not, id holds
      // R.id.content_group when the block exits and later views are never checked.
      id = R.id.answers_rg;
      CustomUiKitRadioGroup answersRg = ViewBindings.findChildViewById(rootView, id);
      if (answersRg == null) {
        break missingId;
      }

      id = R.id.answers_rg_container;
      // The scroll container is required separately from answersRg, so a layout that has the radio
      // group but lacks a view with answers_rg_container still fails here.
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

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.next_btn;
      // Typed as ProgressButtonView, so a view with this ID whose class does not match fails where
      // the result is assigned rather than returning null.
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

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all eleven lookups have already succeeded.
      return new FragmentLightPspHealthDiarySurveyBinding((ConstraintLayout) rootView, answersRg,
          answersRgContainer, contentGroup, fullscreenEv, headerLayout, nextBtn, numberTv, progress,
          questionTv, separatorView, toolbar);
    }
    // getResourceName converts the int ID left by the block into a full resource name ending in,
    // for example, id/next_btn. This way the NullPointerException message names the first absent
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
