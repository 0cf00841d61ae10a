/*
 * Binds a ConstraintLayout layout whose only required child is a RecyclerView, exposed as
 * contentRv for the caller to set up. inflate either leaves the root detached or adds it to the
 * given parent. bind then resolves the RecyclerView by ID or throws, naming content_rv.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionGridListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  private ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionGridListBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionGridListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionGridListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attachment happens on the next step,
    // and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_light_psp_self_diagnosis_test_one_required_answer_option_grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionGridListBinding bind(
      @NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    // The block has a single lookup, so the only ID the exception can name is content_rv.
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionGridListBinding((ConstraintLayout) rootView, contentRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
