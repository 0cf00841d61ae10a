/*
 * Binds the bottom sheet that pairs a title and description with primary and secondary buttons.
 * Inflation and binding follow a fixed path. inflate loads the layout, then bind resolves each
 * child by id in alphabetical field order and throws on the first absent one. The private
 * constructor only stores what bind found, so each field is non-null.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogBottomSheetInfoWithButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialButton primaryBtn;

  /**
   * Refers to the same LinearLayout as getRoot(); it comes from casting the root, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton secondaryBtn;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final View topLine;

  private DialogBottomSheetInfoWithButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull MaterialButton primaryBtn,
      @NonNull LinearLayout rootLayout, @NonNull MaterialButton secondaryBtn,
      @NonNull MaterialTextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.primaryBtn = primaryBtn;
    this.rootLayout = rootLayout;
    this.secondaryBtn = secondaryBtn;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetInfoWithButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetInfoWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only shapes the layout params, and when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_info_with_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetInfoWithButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Reaching the end of this block through break means id holds the failed lookup. If
    // description_tv and primary_btn are present but secondary_btn is absent, the message names
    // secondary_btn, and title_tv and top_line are never checked.
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.primary_btn;
      MaterialButton primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before secondary_btn is
      // searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.secondary_btn;
      MaterialButton secondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBtn == null) {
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

      return new DialogBottomSheetInfoWithButtonsBinding((LinearLayout) rootView, descriptionTv,
          primaryBtn, rootLayout, secondaryBtn, titleTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
