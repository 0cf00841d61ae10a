/*
 * Binds a test-result row: a ConstraintLayout root with an image, a title and a show-result text.
 * inflate builds from item_psp_dashboadr_self_diagnosis_test_result and calls bind, which requires
 * all three children and throws with the name of the first missing ID.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPspDashboadrSelfDiagnosisTestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final MaterialTextView showResultTv;

  /**
   * Declared as plain TextView while showResultTv is a MaterialTextView, so any TextView kind may
   * carry title_tv.
   */
  @NonNull
  public final TextView titleTv;

  private ItemPspDashboadrSelfDiagnosisTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIv, @NonNull MaterialTextView showResultTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.showResultTv = showResultTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPspDashboadrSelfDiagnosisTestResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPspDashboadrSelfDiagnosisTestResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent guides layout params only; attaching is the manual addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_psp_dashboadr_self_diagnosis_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPspDashboadrSelfDiagnosisTestResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the three lookups; if image_iv and show_result_tv are found
    // but title_tv is not, the break leaves id at R.id.title_tv and the message ends in
    // id/title_tv.
    missingId: {
      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.show_result_tv;
      MaterialTextView showResultTv = ViewBindings.findChildViewById(rootView, id);
      if (showResultTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemPspDashboadrSelfDiagnosisTestResultBinding((ConstraintLayout) rootView,
          imageIv, showResultTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
