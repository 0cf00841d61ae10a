/*
 * Provides typed handles for the dialog_request_enable_push_notification layout: allow and skip
 * buttons, title and description texts, an image and a top line view, all under a ConstraintLayout
 * root. Instances come only from bind, which callers reach directly or through inflate. bind
 * refuses to build an instance unless all six views are found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogRequestEnablePushNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so any Button subclass under allow_btn, MaterialButton included, matches the
   * lookup.
   */
  @NonNull
  public final Button allowBtn;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final Button skipBtn;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final View topLine;

  private DialogRequestEnablePushNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allowBtn, @NonNull MaterialTextView descriptionTv, @NonNull ImageView imageIv,
      @NonNull Button skipBtn, @NonNull MaterialTextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.allowBtn = allowBtn;
    this.descriptionTv = descriptionTv;
    this.imageIv = imageIv;
    this.skipBtn = skipBtn;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestEnablePushNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams are applied, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestEnablePushNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_enable_push_notification, parent, false);
    if (attachToParent) {
      // Added after inflation, so the root returned from inflate remains the layout root and the
      // parent receives it once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestEnablePushNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The block label and the String declared after it share the name missingId. Java keeps labels
    // and variables in separate namespaces, so both compile.
    missingId: {
      id = R.id.allow_btn;
      Button allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      // A view under image_iv that is not an ImageView is not treated as missing; the cast of the
      // generic result fails with a ClassCastException instead.
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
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

      return new DialogRequestEnablePushNotificationBinding((ConstraintLayout) rootView, allowBtn,
          descriptionTv, imageIv, skipBtn, titleTv, topLine);
    }
    // Runs only after a break, when id holds the ID that failed. If every lookup succeeds, the
    // method returns before reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
