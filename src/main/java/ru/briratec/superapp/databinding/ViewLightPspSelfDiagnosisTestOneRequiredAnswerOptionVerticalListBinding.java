/*
 * Binds a ConstraintLayout layout whose single required child is a LinearLayout, exposed as
 * contentLl. inflate leaves the root detached unless attachToParent asks for it to be added to
 * parent. It then passes the root to bind, which finds content_ll by ID or throws, naming it.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionVerticalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  private ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionVerticalListBinding(
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLl) {
    this.rootView = rootView;
    this.contentLl = contentLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionVerticalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout parameters come from a container, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionVerticalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does it on request, and it throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_light_psp_self_diagnosis_test_one_required_answer_option_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionVerticalListBinding bind(
      @NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    // Only content_ll is looked up, so a failure here always reports that ID.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionVerticalListBinding((ConstraintLayout) rootView, contentLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
