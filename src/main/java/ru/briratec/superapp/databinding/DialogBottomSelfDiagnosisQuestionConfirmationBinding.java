/*
 * Wraps the dialog_bottom_self_diagnosis_question_confirmation layout, exposing its cancel text,
 * success button, title and top line as final fields next to a CoordinatorLayout root. Either
 * inflate overload builds the tree and calls bind. bind can also take a tree inflated elsewhere.
 * bind returns only when all four children exist, and otherwise throws naming the first one
 * missing.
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

public final class DialogBottomSelfDiagnosisQuestionConfirmationBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It is filled by casting the view passed to bind, so the layout's root
   * must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView cancelTv;

  @NonNull
  public final MaterialButton successBtn;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View topLine;

  private DialogBottomSelfDiagnosisQuestionConfirmationBinding(
      @NonNull CoordinatorLayout rootView, @NonNull MaterialTextView cancelTv,
      @NonNull MaterialButton successBtn, @NonNull MaterialTextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.successBtn = successBtn;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelfDiagnosisQuestionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelfDiagnosisQuestionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout parameters only. The optional attach below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_self_diagnosis_question_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelfDiagnosisQuestionConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before its lookup, so the break path knows which view failed. If
    // cancel_tv and success_btn are found but title is not, the exception names title and top_line
    // is not looked up.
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

      return new DialogBottomSelfDiagnosisQuestionConfirmationBinding((CoordinatorLayout) rootView,
          cancelTv, successBtn, title, topLine);
    }
    // Resolves the failing numeric id to its resource name so that the NullPointerException
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
