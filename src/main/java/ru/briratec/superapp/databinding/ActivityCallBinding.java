/*
 * Binds the activity_call layout: video renderers for the local and remote streams, call control
 * buttons, doctor name, specialty and photo, a duration label, a button row and a ConstraintLayout
 * Group. The inflate methods inflate the layout and pass its root to bind, which looks up each
 * view and fills one instance through the private constructor. If any lookup returns null, bind
 * throws a NullPointerException naming that id. The root view appears twice, as rootView and as
 * rootLayout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melbevex.webrtc.SurfaceViewRenderer;

import ru.briratec.superapp.R;

public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsWrapperLl;

  @NonNull
  public final ImageView disableCameraBtn;

  @NonNull
  public final ShapeableImageView doctorImageIv;

  @NonNull
  public final TextView doctorNameTv;

  @NonNull
  public final TextView doctorSpecTv;

  @NonNull
  public final TextView durationBubbleTv;

  @NonNull
  public final ImageView endCallBtn;

  @NonNull
  public final SurfaceViewRenderer localVideoView;

  @NonNull
  public final ImageView muteMicBtn;

  /**
   * A ConstraintLayout Group shows or hides the views it references together when its visibility
   * changes, so this one field can toggle that set of views.
   */
  @NonNull
  public final Group pipHiddenGroup;

  @NonNull
  public final SurfaceViewRenderer remoteVideoView;

  @NonNull
  public final ImageView returnToChatBtn;

  /**
   * The same object as rootView: bind assigns the cast root itself and does no lookup for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView switchCameraBtn;

  /**
   * Private, so bind is the only way to get an instance; every argument has already passed its
   * null check.
   */
  private ActivityCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonsWrapperLl, @NonNull ImageView disableCameraBtn,
      @NonNull ShapeableImageView doctorImageIv, @NonNull TextView doctorNameTv,
      @NonNull TextView doctorSpecTv, @NonNull TextView durationBubbleTv,
      @NonNull ImageView endCallBtn, @NonNull SurfaceViewRenderer localVideoView,
      @NonNull ImageView muteMicBtn, @NonNull Group pipHiddenGroup,
      @NonNull SurfaceViewRenderer remoteVideoView, @NonNull ImageView returnToChatBtn,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView switchCameraBtn) {
    this.rootView = rootView;
    this.bottomButtonsWrapperLl = bottomButtonsWrapperLl;
    this.disableCameraBtn = disableCameraBtn;
    this.doctorImageIv = doctorImageIv;
    this.doctorNameTv = doctorNameTv;
    this.doctorSpecTv = doctorSpecTv;
    this.durationBubbleTv = durationBubbleTv;
    this.endCallBtn = endCallBtn;
    this.localVideoView = localVideoView;
    this.muteMicBtn = muteMicBtn;
    this.pipHiddenGroup = pipHiddenGroup;
    this.remoteVideoView = remoteVideoView;
    this.returnToChatBtn = returnToChatBtn;
    this.rootLayout = rootLayout;
    this.switchCameraBtn = switchCameraBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params during inflation, but attaching is left to the addView call,
    // made only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run one after another, each setting id first; the first null breaks out with id
    // naming that view, and the views after it are never searched.
    missingId: {
      id = R.id.bottom_buttons_wrapper_ll;
      LinearLayout bottomButtonsWrapperLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsWrapperLl == null) {
        break missingId;
      }

      id = R.id.disable_camera_btn;
      ImageView disableCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (disableCameraBtn == null) {
        break missingId;
      }

      id = R.id.doctor_image_iv;
      ShapeableImageView doctorImageIv = ViewBindings.findChildViewById(rootView, id);
      if (doctorImageIv == null) {
        break missingId;
      }

      id = R.id.doctor_name_tv;
      TextView doctorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameTv == null) {
        break missingId;
      }

      id = R.id.doctor_spec_tv;
      TextView doctorSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorSpecTv == null) {
        break missingId;
      }

      id = R.id.duration_bubble_tv;
      TextView durationBubbleTv = ViewBindings.findChildViewById(rootView, id);
      if (durationBubbleTv == null) {
        break missingId;
      }

      id = R.id.end_call_btn;
      ImageView endCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (endCallBtn == null) {
        break missingId;
      }

      id = R.id.local_video_view;
      SurfaceViewRenderer localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.mute_mic_btn;
      ImageView muteMicBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteMicBtn == null) {
        break missingId;
      }

      id = R.id.pip_hidden_group;
      Group pipHiddenGroup = ViewBindings.findChildViewById(rootView, id);
      if (pipHiddenGroup == null) {
        break missingId;
      }

      id = R.id.remote_video_view;
      SurfaceViewRenderer remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = R.id.return_to_chat_btn;
      ImageView returnToChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnToChatBtn == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out; a root that is not a
      // ConstraintLayout throws a ClassCastException instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.switch_camera_btn;
      ImageView switchCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraBtn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have found their views; the root is passed both as
      // rootView and as rootLayout.
      return new ActivityCallBinding((ConstraintLayout) rootView, bottomButtonsWrapperLl,
          disableCameraBtn, doctorImageIv, doctorNameTv, doctorSpecTv, durationBubbleTv, endCallBtn,
          localVideoView, muteMicBtn, pipHiddenGroup, remoteVideoView, returnToChatBtn, rootLayout,
          switchCameraBtn);
    }
    // Builds the error message from the id left by the failed step; for example, if the end call
    // button is absent, the message ends in id/end_call_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
