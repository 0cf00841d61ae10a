/*
 * Holds typed references to the views of the dialog_light_psp_health_monitor_download_file layout:
 * two text views and two buttons inside a ConstraintLayout root. Control runs one way. Either
 * inflate builds the layout and passes its root to bind, or a caller with an already inflated root
 * calls bind directly. bind resolves each view by ID and creates an instance only when all four
 * are present, so the public fields never hold null and callers can use them without casts or
 * further lookups.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogLightPspHealthMonitorDownloadFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dialogDescriptionTv;

  @NonNull
  public final MaterialButton dialogGoBtn;

  @NonNull
  public final MaterialButton dialogOkBtn;

  @NonNull
  public final MaterialTextView dialogTitleTv;

  /**
   * Private, so bind is the only path to an instance, and bind has already checked every argument
   * for null.
   */
  private DialogLightPspHealthMonitorDownloadFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dialogDescriptionTv, @NonNull MaterialButton dialogGoBtn,
      @NonNull MaterialButton dialogOkBtn, @NonNull MaterialTextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogDescriptionTv = dialogDescriptionTv;
    this.dialogGoBtn = dialogGoBtn;
    this.dialogOkBtn = dialogOkBtn;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLightPspHealthMonitorDownloadFileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLightPspHealthMonitorDownloadFileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets LayoutParams that match it. Attaching is done
    // separately because inflating with attachment would return the parent, and bind must receive
    // the layout's own root.
    View root = inflater.inflate(R.layout.dialog_light_psp_health_monitor_download_file, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLightPspHealthMonitorDownloadFileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the ID that
    // was not found.
    missingId: {
      id = R.id.dialog_description_tv;
      MaterialTextView dialogDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialog_go_btn;
      MaterialButton dialogGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ok_btn;
      MaterialButton dialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      MaterialTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      return new DialogLightPspHealthMonitorDownloadFileBinding((ConstraintLayout) rootView,
          dialogDescriptionTv, dialogGoBtn, dialogOkBtn, dialogTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
