/*
 * Binds one cell of the self-diagnosis answers grid, a ConstraintLayout root holding an image view
 * and a foreground view. bind looks up both children by id, foreground_v first, and throws a
 * NullPointerException naming the first missing one. inflate just loads the layout and hands its
 * root to bind.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemLightPspSelfDiagnosisTestAnswersGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View foregroundV;

  @NonNull
  public final ImageView imageIv;

  private ItemLightPspSelfDiagnosisTestAnswersGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull View foregroundV, @NonNull ImageView imageIv) {
    this.rootView = rootView;
    this.foregroundV = foregroundV;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspSelfDiagnosisTestAnswersGridBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspSelfDiagnosisTestAnswersGridBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached to, so the call returns the cell
    // root that bind expects. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_light_psp_self_diagnosis_test_answers_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspSelfDiagnosisTestAnswersGridBinding bind(@NonNull View rootView) {
    int id;
    // If foreground_v is present but image_iv is not, id still holds R.id.image_iv when the block
    // is left, so the message names image_iv.
    missingId: {
      id = R.id.foreground_v;
      View foregroundV = ViewBindings.findChildViewById(rootView, id);
      if (foregroundV == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      return new ItemLightPspSelfDiagnosisTestAnswersGridBinding((ConstraintLayout) rootView,
          foregroundV, imageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
