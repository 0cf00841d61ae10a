/*
 * Binds a ConstraintLayout layout holding a LinearLayout, exposed as contentLl, and a text view,
 * exposed as remainAnswersCountTv; both are required. inflate leaves the root detached unless
 * attachToParent asks for it to be added to parent, then calls bind. bind finds both children by
 * ID and throws, naming the first that is missing.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewLightPspSelfDiagnosisTestSeveralRequiredAnswerOptionVerticalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView remainAnswersCountTv;

  private ViewLightPspSelfDiagnosisTestSeveralRequiredAnswerOptionVerticalListBinding(
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull TextView remainAnswersCountTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.remainAnswersCountTv = remainAnswersCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestSeveralRequiredAnswerOptionVerticalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestSeveralRequiredAnswerOptionVerticalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it on request, and it throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_light_psp_self_diagnosis_test_several_required_answer_option_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestSeveralRequiredAnswerOptionVerticalListBinding bind(
      @NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    // content_ll is checked before remain_answers_count_tv, so if both are absent the message
    // names content_ll and the text view is never searched.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.remain_answers_count_tv;
      TextView remainAnswersCountTv = ViewBindings.findChildViewById(rootView, id);
      if (remainAnswersCountTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ViewLightPspSelfDiagnosisTestSeveralRequiredAnswerOptionVerticalListBinding(
          (ConstraintLayout) rootView, contentLl, remainAnswersCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
