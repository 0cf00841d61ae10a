/*
 * Binds the bottom sheet that starts a consultation to its description and title text views, title
 * image, start button, top line and LinearLayout root. inflate builds the tree from its layout
 * resource and forwards it to bind. bind searches for the five children by id, throws naming the
 * first missing one, and otherwise creates the binding. No public field repeats the root; it is
 * reached only through getRoot.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogBottomSheetPspConsultationStartBinding implements ViewBinding {
  /**
   * getRoot returns this root typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialButton startPspConsultationBtn;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final View topLine;

  private DialogBottomSheetPspConsultationStartBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull MaterialButton startPspConsultationBtn,
      @NonNull ImageView titleIv, @NonNull MaterialTextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.startPspConsultationBtn = startPspConsultationBtn;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetPspConsultationStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetPspConsultationStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so only the branch below decides attachment.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_psp_consultation_start, parent,
        false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetPspConsultationStartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is stored before its lookup so the exception below can name it. For example, if the
    // first two views are found but title_iv is missing, id is left at R.id.title_iv.
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.start_psp_consultation_btn;
      MaterialButton startPspConsultationBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPspConsultationBtn == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // lookups succeed.
      return new DialogBottomSheetPspConsultationStartBinding((LinearLayout) rootView,
          descriptionTv, startPspConsultationBtn, titleIv, titleTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
