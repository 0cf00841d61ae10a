/*
 * Inflates or wraps the view tree of R.layout.activity_light_psp_self_diagnosis_tests_results and
 * exposes seventeen views as final fields, among them ConstraintLayout helpers (a Group and a
 * Barrier), a RecyclerView and several text views. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass the root to bind, which is the only caller of the
 * private constructor. bind looks up sixteen ids in sequence and throws a NullPointerException
 * naming the first one it cannot find. The seventeenth field, rootLayout, is the root itself, cast
 * rather than searched, so getRoot() and rootLayout return the same object.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class ActivityLightPspSelfDiagnosisTestsResultsBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootLayout field. Both are filled from the single root
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialTextView emptyStateTv;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references in the
   * layout, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final FrameLayout nextTestContainer;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialTextView recommendationTv;

  /**
   * Not looked up by id. bind fills it by casting the root, so it can never be the view reported
   * as missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView selfDiagnosisTestResultRv;

  @NonNull
  public final View separatorView;

  /**
   * A ConstraintLayout Barrier is a positioning helper that other views constrain against. It
   * draws nothing itself, but bind still requires its id to be present.
   */
  @NonNull
  public final Barrier startTestBarrier;

  @NonNull
  public final MaterialButton startTestBtn;

  @NonNull
  public final MaterialTextView startTestTv;

  @NonNull
  public final MaterialTextView testNextDate;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * bind passes the same root object for both rootView and rootLayout.
   */
  private ActivityLightPspSelfDiagnosisTestsResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentContainer, @NonNull MaterialTextView descriptionTv,
      @NonNull MaterialTextView emptyStateTv, @NonNull FullscreenErrorView fullscreenEv,
      @NonNull Group loadingGroup, @NonNull FrameLayout nextTestContainer,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialTextView recommendationTv,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView selfDiagnosisTestResultRv,
      @NonNull View separatorView, @NonNull Barrier startTestBarrier,
      @NonNull MaterialButton startTestBtn, @NonNull MaterialTextView startTestTv,
      @NonNull MaterialTextView testNextDate, @NonNull MaterialTextView titleTv,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.descriptionTv = descriptionTv;
    this.emptyStateTv = emptyStateTv;
    this.fullscreenEv = fullscreenEv;
    this.loadingGroup = loadingGroup;
    this.nextTestContainer = nextTestContainer;
    this.progress = progress;
    this.recommendationTv = recommendationTv;
    this.rootLayout = rootLayout;
    this.selfDiagnosisTestResultRv = selfDiagnosisTestResultRv;
    this.separatorView = separatorView;
    this.startTestBarrier = startTestBarrier;
    this.startTestBtn = startTestBtn;
    this.startTestTv = startTestTv;
    this.testNextDate = testNextDate;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityLightPspSelfDiagnosisTestsResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the addView call
   * below dereferences it.
   */
  @NonNull
  public static ActivityLightPspSelfDiagnosisTestsResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater never attaches, and attachment
    // happens in the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_light_psp_self_diagnosis_tests_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightPspSelfDiagnosisTestsResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen lookups run in the order written, and id is updated before each one. A break leaves
    // id on the first missing view, and all later lookups are skipped.
    missingId: {
      id = R.id.content_container;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.empty_state_tv;
      MaterialTextView emptyStateTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTv == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.loading_group;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.next_test_container;
      FrameLayout nextTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextTestContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recommendation_tv;
      MaterialTextView recommendationTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendationTv == null) {
        break missingId;
      }

      // The cast happens partway through the sequence, after the first eight lookups succeed. A
      // root that is not a ConstraintLayout throws ClassCastException here, before
      // self_diagnosis_test_result_rv and the later ids are checked. Such a root that also lacks,
      // say, toolbar gets the cast error, not the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.self_diagnosis_test_result_rv;
      RecyclerView selfDiagnosisTestResultRv = ViewBindings.findChildViewById(rootView, id);
      if (selfDiagnosisTestResultRv == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.start_test_barrier;
      Barrier startTestBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startTestBarrier == null) {
        break missingId;
      }

      id = R.id.start_test_btn;
      MaterialButton startTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTestBtn == null) {
        break missingId;
      }

      id = R.id.start_test_tv;
      MaterialTextView startTestTv = ViewBindings.findChildViewById(rootView, id);
      if (startTestTv == null) {
        break missingId;
      }

      id = R.id.test_next_date;
      MaterialTextView testNextDate = ViewBindings.findChildViewById(rootView, id);
      if (testNextDate == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here. It yields the same object already held in rootLayout.
      return new ActivityLightPspSelfDiagnosisTestsResultsBinding((ConstraintLayout) rootView,
          contentContainer, descriptionTv, emptyStateTv, fullscreenEv, loadingGroup,
          nextTestContainer, progress, recommendationTv, rootLayout, selfDiagnosisTestResultRv,
          separatorView, startTestBarrier, startTestBtn, startTestTv, testNextDate, titleTv,
          toolbar);
    }
    // Example: if every lookup up to start_test_btn succeeds and start_test_tv is absent, id still
    // holds R.id.start_test_tv here. The thrown message then ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
