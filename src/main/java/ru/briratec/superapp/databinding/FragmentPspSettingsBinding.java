/*
 * Gives typed access to the views of the fragment_psp_settings layout: a ConstraintLayout root,
 * two plain dividers and two SwitchMaterial toggles. Both inflate overloads end in bind, which can
 * also be called directly on a view tree that already exists. bind looks up each id in a fixed
 * order and calls the private constructor only when all four are found, so every public field of
 * an instance is non-null; otherwise it throws, naming the first id it could not find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.briratec.superapp.R;

public final class FragmentPspSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final SwitchMaterial pillBoxTargetPushS;

  @NonNull
  public final SwitchMaterial stepsTargetPushS;

  private FragmentPspSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull SwitchMaterial pillBoxTargetPushS,
      @NonNull SwitchMaterial stepsTargetPushS) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.pillBoxTargetPushS = pillBoxTargetPushS;
    this.stepsTargetPushS = stepsTargetPushS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPspSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPspSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root and not the parent; attaching is
    // then done by hand. If attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_psp_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPspSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.pill_box_target_push_s;
      SwitchMaterial pillBoxTargetPushS = ViewBindings.findChildViewById(rootView, id);
      if (pillBoxTargetPushS == null) {
        break missingId;
      }

      id = R.id.steps_target_push_s;
      SwitchMaterial stepsTargetPushS = ViewBindings.findChildViewById(rootView, id);
      if (stepsTargetPushS == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new FragmentPspSettingsBinding((ConstraintLayout) rootView, divider, divider2,
          pillBoxTargetPushS, stepsTargetPushS);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
