/*
 * Binds the photo-request bottom sheet, whose root is a CoordinatorLayout, to five named child
 * views: an image, two text views, a button and a top line view. inflate creates the tree and
 * defers to bind. bind looks up each id in order and builds the instance only after all five are
 * present; otherwise it throws with the missing view's resource name.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogBottomSheetNeedToTakePhotoBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. getRoot exposes it typed as CoordinatorLayout, so callers
   * need no cast to use coordinator features.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView cameraIv;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View topLine;

  private DialogBottomSheetNeedToTakePhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView cameraIv, @NonNull MaterialTextView description,
      @NonNull MaterialButton okButton, @NonNull MaterialTextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.cameraIv = cameraIv;
    this.description = description;
    this.okButton = okButton;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetNeedToTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetNeedToTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. With a null parent the root gets no
    // parent layout parameters.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_need_to_take_photo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetNeedToTakePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order camera_iv, description, ok_button, title, top_line. If two views
    // are missing, the error names whichever comes first in that order.
    missingId: {
      id = R.id.camera_iv;
      ImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraIv == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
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

      // The cast fails with ClassCastException when bind gets a view that is not a
      // CoordinatorLayout, even if all five children were found.
      return new DialogBottomSheetNeedToTakePhotoBinding((CoordinatorLayout) rootView, cameraIv,
          description, okButton, title, topLine);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
