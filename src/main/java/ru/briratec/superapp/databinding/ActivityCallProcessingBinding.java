/*
 * Binds the activity_call_processing layout: answer and decline image buttons with their captions,
 * the caller's avatar, name text, message text and two Guidelines. The inflate methods inflate the
 * layout and pass its root to bind. bind searches for each of the nine views in turn and
 * constructs the binding only when every one is found. At the first missing view it throws a
 * NullPointerException whose message holds that view's resource name, and it searches no further.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.briratec.superapp.R;

public final class ActivityCallProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton answerCallBtn;

  @NonNull
  public final TextView answerCallTitleTv;

  /**
   * Guidelines only position other views in a ConstraintLayout and are not drawn; they are bound
   * here like any other view, so both must exist for bind to succeed.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ShapeableImageView callFromAvatarIv;

  @NonNull
  public final TextView callFromTv;

  @NonNull
  public final TextView callMessageTv;

  @NonNull
  public final ImageButton declineCallBtn;

  @NonNull
  public final TextView declineCallTitleTv;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private and called only from bind after all nine lookups, so no field is ever null.
   */
  private ActivityCallProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton answerCallBtn, @NonNull TextView answerCallTitleTv,
      @NonNull Guideline bottomGuideline, @NonNull ShapeableImageView callFromAvatarIv,
      @NonNull TextView callFromTv, @NonNull TextView callMessageTv,
      @NonNull ImageButton declineCallBtn, @NonNull TextView declineCallTitleTv,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.answerCallBtn = answerCallBtn;
    this.answerCallTitleTv = answerCallTitleTv;
    this.bottomGuideline = bottomGuideline;
    this.callFromAvatarIv = callFromAvatarIv;
    this.callFromTv = callFromTv;
    this.callMessageTv = callMessageTv;
    this.declineCallBtn = declineCallBtn;
    this.declineCallTitleTv = declineCallTitleTv;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; the root joins parent only through the
    // addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_call_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallProcessingBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the search, so a break out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.answer_call_btn;
      ImageButton answerCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerCallBtn == null) {
        break missingId;
      }

      id = R.id.answer_call_title_tv;
      TextView answerCallTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (answerCallTitleTv == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.call_from_avatar_iv;
      ShapeableImageView callFromAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (callFromAvatarIv == null) {
        break missingId;
      }

      id = R.id.call_from_tv;
      TextView callFromTv = ViewBindings.findChildViewById(rootView, id);
      if (callFromTv == null) {
        break missingId;
      }

      id = R.id.call_message_tv;
      TextView callMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (callMessageTv == null) {
        break missingId;
      }

      id = R.id.decline_call_btn;
      ImageButton declineCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineCallBtn == null) {
        break missingId;
      }

      id = R.id.decline_call_title_tv;
      TextView declineCallTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (declineCallTitleTv == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only if all nine views were found; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCallProcessingBinding((ConstraintLayout) rootView, answerCallBtn,
          answerCallTitleTv, bottomGuideline, callFromAvatarIv, callFromTv, callMessageTv,
          declineCallBtn, declineCallTitleTv, topGuideline);
    }
    // getResourceName turns the id into its full resource name; a missing decline button, for
    // example, gives a message ending in id/decline_call_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
