/*
 * Binds the question-strings item layout, a LinearLayout root with a single required value text
 * view. bind looks that view up by id and either builds the binding or throws a
 * NullPointerException naming value_tv. inflate loads the layout and routes through bind.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemLightPspSelfDiagnosisTestQuestionStringsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView valueTv;

  private ItemLightPspSelfDiagnosisTestQuestionStringsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView valueTv) {
    this.rootView = rootView;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspSelfDiagnosisTestQuestionStringsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspSelfDiagnosisTestQuestionStringsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the returned view as this layout's root for bind
    // while still using the parent for layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_light_psp_self_diagnosis_test_question_strings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspSelfDiagnosisTestQuestionStringsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block exists just to share the missing-id throw below. A
    // root of a type other than LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.value_tv;
      MaterialTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new ItemLightPspSelfDiagnosisTestQuestionStringsBinding((LinearLayout) rootView,
          valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
