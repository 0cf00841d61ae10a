/*
 * Wraps a single radio-button layout. inflate builds it detached and attaches it only on request,
 * and bind checks for the answer view before casting the root.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.briratec.superapp.R;

/**
 * Binds R.layout.view_radio_button_answer_with_text. Its root must be a MaterialRadioButton, and a
 * view with R.id.answer must be found at or under it.
 */
public final class ViewRadioButtonAnswerWithTextBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  @NonNull
  public final TextView answer;

  private ViewRadioButtonAnswerWithTextBinding(@NonNull MaterialRadioButton rootView,
      @NonNull TextView answer) {
    this.rootView = rootView;
    this.answer = answer;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioButtonAnswerWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioButtonAnswerWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_radio_button_answer_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioButtonAnswerWithTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer;
      // Unlike the other bindings, this uses View.findViewById, which also tests the root itself;
      // because MaterialRadioButton is a TextView subclass with no children, a match can only be
      // the root, and answer then refers to the same view as getRoot.
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-id message.
      return new ViewRadioButtonAnswerWithTextBinding((MaterialRadioButton) rootView, answer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
