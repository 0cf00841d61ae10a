/*
 * Wraps the consultations-title layout, whose root is itself a single MaterialTextView, and hands
 * that one view out both as the root and as consultationsTv. Callers either inflate it, which
 * loads the layout and delegates to bind, or pass an existing view straight to bind.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemLightPspMyConsultationsTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as rootView, since this layout has no children to look up.
   */
  @NonNull
  public final MaterialTextView consultationsTv;

  private ItemLightPspMyConsultationsTitleBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView consultationsTv) {
    this.rootView = rootView;
    this.consultationsTv = consultationsTv;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspMyConsultationsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspMyConsultationsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_psp_my_consultations_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspMyConsultationsTitleBinding bind(@NonNull View rootView) {
    // The check is made here even though the parameter is annotated @NonNull. Without it, a null
    // would pass the casts below, because casting null succeeds, and would produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView consultationsTv = (MaterialTextView) rootView;

    return new ItemLightPspMyConsultationsTitleBinding((MaterialTextView) rootView, consultationsTv);
  }
}
