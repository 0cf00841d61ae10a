/*
 * Binds the fragment_light_psp_self_diagnosis_test_result layout to five typed child references
 * and its ConstraintLayout root. Callers either inflate it, which creates the tree and can add it
 * to a parent before binding, or call bind on an existing view. In both cases bind must find every
 * child by ID before the private constructor runs. Otherwise it throws a NullPointerException
 * naming the first ID it could not find.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class FragmentLightPspSelfDiagnosisTestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same R.id.next_btn as the question binding. Each binding searches only inside its own
   * root, so the two screens do not pick up each other's button.
   */
  @NonNull
  public final ProgressButtonView nextBtn;

  /**
   * The four text fields, this one through titleTv, are only referenced here; this class sets no
   * text on them.
   */
  @NonNull
  public final MaterialTextView resultDescriptionTv;

  @NonNull
  public final MaterialTextView resultRecommendationTv;

  @NonNull
  public final MaterialTextView resultTv;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentLightPspSelfDiagnosisTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView nextBtn, @NonNull MaterialTextView resultDescriptionTv,
      @NonNull MaterialTextView resultRecommendationTv, @NonNull MaterialTextView resultTv,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.resultDescriptionTv = resultDescriptionTv;
    this.resultRecommendationTv = resultRecommendationTv;
    this.resultTv = resultTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightPspSelfDiagnosisTestResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout parameters only, then attaches with addView when asked.
   * parent must be non-null in that case.
   */
  @NonNull
  public static FragmentLightPspSelfDiagnosisTestResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_light_psp_self_diagnosis_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order next_btn, result_description_tv, result_recommendation_tv, result_tv,
   * title_tv, and reports the first one absent. A root that is not a ConstraintLayout passes all
   * lookups but fails with ClassCastException at the cast below.
   */
  @NonNull
  public static FragmentLightPspSelfDiagnosisTestResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.next_btn;
      ProgressButtonView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.result_description_tv;
      MaterialTextView resultDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (resultDescriptionTv == null) {
        break missingId;
      }

      id = R.id.result_recommendation_tv;
      MaterialTextView resultRecommendationTv = ViewBindings.findChildViewById(rootView, id);
      if (resultRecommendationTv == null) {
        break missingId;
      }

      id = R.id.result_tv;
      MaterialTextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new FragmentLightPspSelfDiagnosisTestResultBinding((ConstraintLayout) rootView,
          nextBtn, resultDescriptionTv, resultRecommendationTv, resultTv, titleTv);
    }
    // Converts the ID of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
