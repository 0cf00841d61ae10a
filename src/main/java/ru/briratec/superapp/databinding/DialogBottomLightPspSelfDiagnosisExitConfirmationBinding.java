/*
 * Binds the exit confirmation sheet layout to its button and text view under a LinearLayout root.
 * inflate inflates the layout and delegates to bind, which finds both children by id. If either is
 * absent, bind throws a NullPointerException naming the first missing one. No listeners are set
 * here; callers reach the views through the public fields.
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
 * Typed handles to the exit confirmation sheet of the self-diagnosis test: the button that
 * returns to the test and the text that exits it.
 */
public final class DialogBottomLightPspSelfDiagnosisExitConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backToTestBtn;

  @NonNull
  public final MaterialTextView exitFromTestTv;

  private DialogBottomLightPspSelfDiagnosisExitConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backToTestBtn, @NonNull MaterialTextView exitFromTestTv) {
    this.rootView = rootView;
    this.backToTestBtn = backToTestBtn;
    this.exitFromTestTv = exitFromTestTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomLightPspSelfDiagnosisExitConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLightPspSelfDiagnosisExitConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root is added to parent here, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_bottom_light_psp_self_diagnosis_exit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLightPspSelfDiagnosisExitConfirmationBinding bind(@NonNull View rootView) {
    // When the block is left by break, this still holds the id that failed.
    int id;
    missingId: {
      // back_to_test_btn is checked first, so if both views are absent the message names it.
      id = R.id.back_to_test_btn;
      MaterialButton backToTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToTestBtn == null) {
        break missingId;
      }

      id = R.id.exit_from_test_tv;
      MaterialTextView exitFromTestTv = ViewBindings.findChildViewById(rootView, id);
      if (exitFromTestTv == null) {
        break missingId;
      }

      // Reached only with both views found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogBottomLightPspSelfDiagnosisExitConfirmationBinding((LinearLayout) rootView,
          backToTestBtn, exitFromTestTv);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
