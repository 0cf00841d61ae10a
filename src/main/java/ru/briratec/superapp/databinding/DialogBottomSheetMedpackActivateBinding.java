/*
 * Supplies the views of the medpack activation bottom sheet: a certificate number field and its
 * TextInputLayout, activateBtn and activationOkBtn, a progress indicator, error views with
 * errorGroup, and title and description views. inflate loads the layout and passes the root to
 * bind. bind resolves thirteen children by id and throws on the first absent one; only then does
 * the private constructor store them. Every field is assigned once and is non-null afterwards.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogBottomSheetMedpackActivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activateBtn;

  @NonNull
  public final Button activationOkBtn;

  @NonNull
  public final TextInputEditText certificateNumberEt;

  /**
   * The edit text and this layout are looked up independently by id, so bind does not check that
   * certificateNumberEt sits inside certificateNumberTil.
   */
  @NonNull
  public final TextInputLayout certificateNumberTil;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ImageView errorBorder;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout; bind
   * only locates it by id.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final View topLine;

  private DialogBottomSheetMedpackActivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activateBtn, @NonNull Button activationOkBtn,
      @NonNull TextInputEditText certificateNumberEt,
      @NonNull TextInputLayout certificateNumberTil, @NonNull MaterialTextView descriptionTv,
      @NonNull ImageView errorBorder, @NonNull Group errorGroup, @NonNull ImageView errorIv,
      @NonNull TextView errorTv, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ImageView titleIv, @NonNull MaterialTextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.activateBtn = activateBtn;
    this.activationOkBtn = activationOkBtn;
    this.certificateNumberEt = certificateNumberEt;
    this.certificateNumberTil = certificateNumberTil;
    this.descriptionTv = descriptionTv;
    this.errorBorder = errorBorder;
    this.errorGroup = errorGroup;
    this.errorIv = errorIv;
    this.errorTv = errorTv;
    this.progressIndicator = progressIndicator;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetMedpackActivateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without layout params from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetMedpackActivateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only shapes layout params. The addView
    // below attaches, throwing NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_medpack_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetMedpackActivateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id on the view not found. With
    // the first four present and description_tv absent, the message names description_tv and the
    // remaining eight ids are never checked.
    missingId: {
      id = R.id.activate_btn;
      Button activateBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateBtn == null) {
        break missingId;
      }

      id = R.id.activation_ok_btn;
      Button activationOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (activationOkBtn == null) {
        break missingId;
      }

      id = R.id.certificate_number_et;
      // findChildViewById is generic, so a view with this id but of another type fails here with
      // ClassCastException instead of taking the absent-view path.
      TextInputEditText certificateNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (certificateNumberEt == null) {
        break missingId;
      }

      id = R.id.certificate_number_til;
      TextInputLayout certificateNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (certificateNumberTil == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.error_border;
      ImageView errorBorder = ViewBindings.findChildViewById(rootView, id);
      if (errorBorder == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_iv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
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

      // The root itself is never looked up; it is cast to ConstraintLayout only after all thirteen
      // children are found, so a root of another type fails last.
      return new DialogBottomSheetMedpackActivateBinding((ConstraintLayout) rootView, activateBtn,
          activationOkBtn, certificateNumberEt, certificateNumberTil, descriptionTv, errorBorder,
          errorGroup, errorIv, errorTv, progressIndicator, titleIv, titleTv, topLine);
    }
    // The message names one view only, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
