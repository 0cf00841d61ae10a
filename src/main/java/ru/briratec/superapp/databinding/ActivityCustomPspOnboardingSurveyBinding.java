/*
 * Binds the onboarding survey layout, a ConstraintLayout root, to ten required children held in
 * public final fields. Besides the answer group, button, texts, progress indicator, separator and
 * toolbar, it holds a ScrollView container and a WebView for the question description. inflate
 * builds the tree and passes it to bind. bind looks each child up by id in a fixed order and
 * throws a NullPointerException naming the first missing id. Otherwise it returns a binding whose
 * fields are all non-null.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.custompsp.presentation.survey.CustomUiKitRadioGroup;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class ActivityCustomPspOnboardingSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomUiKitRadioGroup answersRg;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final ProgressButtonView nextBtn;

  @NonNull
  public final MaterialTextView numberTv;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Found by its own id. Children inside it, such as questionTv, are also found directly under the
   * root and not through this container.
   */
  @NonNull
  public final ScrollView questionContainer;

  /**
   * A WebView found like any other child. Nothing here loads content into it.
   */
  @NonNull
  public final WebView questionDescriptionWv;

  @NonNull
  public final MaterialTextView questionTv;

  /**
   * Declared as View, so any view class with separator_view passes the lookup.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only path to an instance and every argument has passed its null check.
   */
  private ActivityCustomPspOnboardingSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomUiKitRadioGroup answersRg, @NonNull FullscreenErrorView fullscreenEv,
      @NonNull ProgressButtonView nextBtn, @NonNull MaterialTextView numberTv,
      @NonNull CircularProgressIndicator progress, @NonNull ScrollView questionContainer,
      @NonNull WebView questionDescriptionWv, @NonNull MaterialTextView questionTv,
      @NonNull View separatorView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.answersRg = answersRg;
    this.fullscreenEv = fullscreenEv;
    this.nextBtn = nextBtn;
    this.numberTv = numberTv;
    this.progress = progress;
    this.questionContainer = questionContainer;
    this.questionDescriptionWv = questionDescriptionWv;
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
  public static ActivityCustomPspOnboardingSurveyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPspOnboardingSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused here so that bind receives the inflated root. addView attaches
    // afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_psp_onboarding_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPspOnboardingSurveyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With answers_rg and question_container both
      // absent, the exception names answers_rg.
      id = R.id.answers_rg;
      CustomUiKitRadioGroup answersRg = ViewBindings.findChildViewById(rootView, id);
      if (answersRg == null) {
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
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.question_container;
      ScrollView questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.question_description_wv;
      // The local type is the cast target: a view of another class with this id throws
      // ClassCastException instead of the missing-view message.
      WebView questionDescriptionWv = ViewBindings.findChildViewById(rootView, id);
      if (questionDescriptionWv == null) {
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

      // Reached only after all ten lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws.
      return new ActivityCustomPspOnboardingSurveyBinding((ConstraintLayout) rootView, answersRg,
          fullscreenEv, nextBtn, numberTv, progress, questionContainer, questionDescriptionWv,
          questionTv, separatorView, toolbar);
    }
    // id still holds the failed id. A missing WebView would be reported by a name of the form
    // package:id/question_description_wv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
