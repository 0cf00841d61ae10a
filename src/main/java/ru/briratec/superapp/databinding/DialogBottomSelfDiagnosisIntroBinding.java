/*
 * Wraps the dialog_bottom_self_diagnosis_intro layout so that its later text, start button, title
 * and top line are available as final fields under a CoordinatorLayout root. The inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child, fails fast on the
 * first one that is absent, and otherwise builds the binding. The class holds no state beyond
 * these view references.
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

public final class DialogBottomSelfDiagnosisIntroBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the view given to bind, cast to CoordinatorLayout.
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

  private DialogBottomSelfDiagnosisIntroBinding(@NonNull CoordinatorLayout rootView,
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
  public static DialogBottomSelfDiagnosisIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root stays detached and gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelfDiagnosisIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching is done explicitly below. That step throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_bottom_self_diagnosis_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelfDiagnosisIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in declaration order. The first null result breaks out with id set to
    // that view, so a layout lacking both title and top_line reports title only.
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

      // The root cast comes last, after all children were found. A root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      return new DialogBottomSelfDiagnosisIntroBinding((CoordinatorLayout) rootView, laterTv,
          startTestBtn, title, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
