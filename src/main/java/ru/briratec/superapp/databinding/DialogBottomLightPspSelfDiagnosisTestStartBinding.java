/*
 * Wraps the dialog_bottom_light_psp_self_diagnosis_test_start layout in an object whose final
 * fields point directly at its four required child views, with a CoordinatorLayout as the root.
 * Both inflate overloads end in bind, and bind can also be called on a view that is already
 * inflated. bind either returns an instance with every field set or throws, so callers never see a
 * partly filled binding.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogBottomLightPspSelfDiagnosisTestStartBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it receives, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView laterTv;

  @NonNull
  public final MaterialButton startTestBtn;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View topLine;

  private DialogBottomLightPspSelfDiagnosisTestStartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView laterTv, @NonNull MaterialButton startTestBtn,
      @NonNull MaterialTextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.laterTv = laterTv;
    this.startTestBtn = startTestBtn;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomLightPspSelfDiagnosisTestStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLightPspSelfDiagnosisTestStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters. Attaching is done
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_light_psp_self_diagnosis_test_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLightPspSelfDiagnosisTestStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if later_tv is found but start_test_btn is not, the message names
    // start_test_btn and title and top_line are never searched.
    missingId: {
      id = R.id.later_tv;
      MaterialTextView laterTv = ViewBindings.findChildViewById(rootView, id);
      if (laterTv == null) {
        break missingId;
      }

      id = R.id.start_test_btn;
      MaterialButton startTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTestBtn == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new DialogBottomLightPspSelfDiagnosisTestStartBinding((CoordinatorLayout) rootView,
          laterTv, startTestBtn, title, topLine);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
