/*
 * Binds the item_light_psp_self_diagnosis_test_result layout to two typed fields: the
 * interpretation text view and a LightPspTitleless progress indicator view named progress. Both
 * inflate overloads end in bind, and callers can also call bind directly on a view that is already
 * inflated. bind looks up each required child by id and builds the object only when all of them
 * are found, so no public field is null on a built instance.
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
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.results.view.LightPspTestResultProgressIndicatorView;

public final class ItemLightPspSelfDiagnosisTestResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView interpretation;

  @NonNull
  public final LightPspTestResultProgressIndicatorView progress;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private ItemLightPspSelfDiagnosisTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView interpretation,
      @NonNull LightPspTestResultProgressIndicatorView progress) {
    this.rootView = rootView;
    this.interpretation = interpretation;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspSelfDiagnosisTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspSelfDiagnosisTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view. The view is then added by hand only when asked, so bind always
    // receives the layout's own root and never the parent. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_light_psp_self_diagnosis_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspSelfDiagnosisTestResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks interpretation first and progress second. If both are absent, the exception names
    // interpretation.
    missingId: {
      id = R.id.interpretation;
      MaterialTextView interpretation = ViewBindings.findChildViewById(rootView, id);
      if (interpretation == null) {
        break missingId;
      }

      id = R.id.progress;
      LightPspTestResultProgressIndicatorView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ItemLightPspSelfDiagnosisTestResultBinding((ConstraintLayout) rootView,
          interpretation, progress);
    }
    // Turns the numeric id into its resource name, in the form package:id/progress, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
