/*
 * Wraps the dialog_bottom_self_diagnosis_exit_confirmation layout so that callers reach its
 * button, two text views and top line through final fields instead of repeated lookups. inflate
 * creates the view tree and hands it to bind. bind is also usable on its own for a tree that was
 * inflated elsewhere. bind checks every required child in a fixed order and throws on the first
 * one it cannot find, so a returned binding always has all fields set.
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

public final class DialogBottomSelfDiagnosisExitConfirmationBinding implements ViewBinding {
  /**
   * The same view that bind was given, cast to CoordinatorLayout. A layout with another root type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton backToTestBtn;

  @NonNull
  public final MaterialTextView exitFromTestTv;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View topLine;

  private DialogBottomSelfDiagnosisExitConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton backToTestBtn, @NonNull MaterialTextView exitFromTestTv,
      @NonNull MaterialTextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.backToTestBtn = backToTestBtn;
    this.exitFromTestTv = exitFromTestTv;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelfDiagnosisExitConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which suits a view that the caller places itself,
    // such as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelfDiagnosisExitConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Adding to it happens in the next step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_self_diagnosis_exit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelfDiagnosisExitConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding that view's id. For example, a missing exit_from_test_tv stops the search after
    // back_to_test_btn succeeds, and the exception names exit_from_test_tv.
    missingId: {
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

      return new DialogBottomSelfDiagnosisExitConfirmationBinding((CoordinatorLayout) rootView,
          backToTestBtn, exitFromTestTv, title, topLine);
    }
    // Reached only through a break, so id is always the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
