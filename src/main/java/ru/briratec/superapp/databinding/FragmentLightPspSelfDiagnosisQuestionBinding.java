/*
 * Binds the fragment_light_psp_self_diagnosis_question layout, whose root must be a
 * ConstraintLayout. inflate builds the tree and hands it to bind. bind requires five children by
 * ID and then calls the private constructor, so every public field is non-null once an instance
 * exists.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class FragmentLightPspSelfDiagnosisQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomGradient;

  /**
   * Declared as plain TextView, so the view under difficult_to_answer_button may be any TextView
   * subclass.
   */
  @NonNull
  public final TextView difficultToAnswerButton;

  /**
   * If the view under next_btn is not a ProgressButtonView, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ProgressButtonView nextBtn;

  /**
   * questionContentContainer is a FrameLayout that this class never fills. Its children come from
   * the layout or from callers.
   */
  @NonNull
  public final FrameLayout questionContentContainer;

  @NonNull
  public final MaterialTextView questionTv;

  private FragmentLightPspSelfDiagnosisQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomGradient, @NonNull TextView difficultToAnswerButton,
      @NonNull ProgressButtonView nextBtn, @NonNull FrameLayout questionContentContainer,
      @NonNull MaterialTextView questionTv) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.difficultToAnswerButton = difficultToAnswerButton;
    this.nextBtn = nextBtn;
    this.questionContentContainer = questionContentContainer;
    this.questionTv = questionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightPspSelfDiagnosisQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation; attaching happens
   * through addView. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentLightPspSelfDiagnosisQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_light_psp_self_diagnosis_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bottom_gradient is checked first and question_tv last. When several IDs are absent, only the
   * first in this order appears in the message.
   */
  @NonNull
  public static FragmentLightPspSelfDiagnosisQuestionBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_gradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.difficult_to_answer_button;
      TextView difficultToAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (difficultToAnswerButton == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ProgressButtonView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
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

      // Reached only after all five lookups returned non-null. The root is then cast to
      // ConstraintLayout, and a root of any other class throws ClassCastException.
      return new FragmentLightPspSelfDiagnosisQuestionBinding((ConstraintLayout) rootView,
          bottomGradient, difficultToAnswerButton, nextBtn, questionContentContainer, questionTv);
    }
    // Turns the stored integer ID into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
