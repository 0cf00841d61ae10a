/*
 * Binds the question confirmation sheet layout to three required children under a LinearLayout
 * root. Both inflate overloads end in bind, which looks the children up by id in the order
 * cancel_tv, success_btn, title. bind throws a NullPointerException naming the first one it cannot
 * find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * Typed handles to the question confirmation sheet: its title, the confirm button and the
 * cancel text.
 */
public final class DialogBottomLightPspSelfDiagnosisQuestionConfirmationBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the given root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView cancelTv;

  @NonNull
  public final MaterialButton successBtn;

  @NonNull
  public final MaterialTextView title;

  private DialogBottomLightPspSelfDiagnosisQuestionConfirmationBinding(
      @NonNull LinearLayout rootView, @NonNull MaterialTextView cancelTv,
      @NonNull MaterialButton successBtn, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.successBtn = successBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomLightPspSelfDiagnosisQuestionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLightPspSelfDiagnosisQuestionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_bottom_light_psp_self_diagnosis_question_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLightPspSelfDiagnosisQuestionConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id under test, so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      MaterialTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.success_btn;
      MaterialButton successBtn = ViewBindings.findChildViewById(rootView, id);
      if (successBtn == null) {
        break missingId;
      }

      // Looked up last. For example, if only title is absent, id is R.id.title at the break and
      // the message names title.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three are found. The LinearLayout cast throws ClassCastException for
      // a root of another type.
      return new DialogBottomLightPspSelfDiagnosisQuestionConfirmationBinding((LinearLayout) rootView,
          cancelTv, successBtn, title);
    }
    // Converts the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
