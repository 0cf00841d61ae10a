/*
 * Binds the activity_call_preview layout to a close icon, two MaterialButtons for connecting with
 * or without video, a CameraX PreviewView and a title. Calls to inflate end in bind, which finds
 * the five views in order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException with the name of the first missing id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.briratec.superapp.R;

public final class ActivityCallPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtnIv;

  @NonNull
  public final MaterialButton connectWithVideoBtnTv;

  @NonNull
  public final MaterialButton connectWithoutVideoBtnTv;

  /**
   * A CameraX PreviewView shows a camera preview once a caller connects a Preview use case to it;
   * this class does not do that itself.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, once all five lookups have succeeded.
   */
  private ActivityCallPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtnIv, @NonNull MaterialButton connectWithVideoBtnTv,
      @NonNull MaterialButton connectWithoutVideoBtnTv, @NonNull PreviewView previewView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeBtnIv = closeBtnIv;
    this.connectWithVideoBtnTv = connectWithVideoBtnTv;
    this.connectWithoutVideoBtnTv = connectWithoutVideoBtnTv;
    this.previewView = previewView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent resolves the root's layout params from that container; attaching is
    // separate and happens only if attachToParent is set.
    View root = inflater.inflate(R.layout.activity_call_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, the code below the block knows which
    // view was missing.
    missingId: {
      id = R.id.close_btn_iv;
      ImageView closeBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnIv == null) {
        break missingId;
      }

      id = R.id.connect_with_video_btn_tv;
      MaterialButton connectWithVideoBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (connectWithVideoBtnTv == null) {
        break missingId;
      }

      id = R.id.connect_without_video_btn_tv;
      MaterialButton connectWithoutVideoBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (connectWithoutVideoBtnTv == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityCallPreviewBinding((ConstraintLayout) rootView, closeBtnIv,
          connectWithVideoBtnTv, connectWithoutVideoBtnTv, previewView, titleTv);
    }
    // For example, a layout without the title view would give a message ending in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
