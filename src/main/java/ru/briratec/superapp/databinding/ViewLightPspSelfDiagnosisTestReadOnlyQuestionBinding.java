/*
 * Binds the read-only question layout, a ConstraintLayout whose single required child is a
 * LightPspQuestionContentView exposed as contentCv. inflate leaves the root detached unless asked
 * to add it to parent, then hands it to bind. bind finds content_cv by ID or throws, naming it.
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

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.view.content.LightPspQuestionContentView;

public final class ViewLightPspSelfDiagnosisTestReadOnlyQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LightPspQuestionContentView contentCv;

  private ViewLightPspSelfDiagnosisTestReadOnlyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LightPspQuestionContentView contentCv) {
    this.rootView = rootView;
    this.contentCv = contentCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestReadOnlyQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The resulting root has no parent; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestReadOnlyQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws a NullPointerException at addView; otherwise
    // the root is attached only by that call.
    View root = inflater.inflate(R.layout.view_light_psp_self_diagnosis_test_read_only_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestReadOnlyQuestionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.content_cv;
      // The generic lookup is cast to LightPspQuestionContentView at this assignment, so a view
      // with this ID of another type throws ClassCastException instead of returning null.
      LightPspQuestionContentView contentCv = ViewBindings.findChildViewById(rootView, id);
      if (contentCv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewLightPspSelfDiagnosisTestReadOnlyQuestionBinding((ConstraintLayout) rootView,
          contentCv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
