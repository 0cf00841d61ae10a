/*
 * Holds the views of an alert bottom sheet: a close image button, title, description and one
 * primary button inside a ConstraintLayout root. The inflate methods load the layout and pass the
 * root to bind. bind looks up each child by id and throws a NullPointerException naming the first
 * absent view; otherwise it builds the object through the private constructor. The references are
 * fixed after construction.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogBottomSheetInfoXiaomiAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialButton primaryBtn;

  /**
   * Same view as rootView, obtained by casting the root in bind, so getRoot() and this field
   * always agree.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final View topLine;

  private DialogBottomSheetInfoXiaomiAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeIb, @NonNull MaterialTextView descriptionTv,
      @NonNull MaterialButton primaryBtn, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.closeIb = closeIb;
    this.descriptionTv = descriptionTv;
    this.primaryBtn = primaryBtn;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetInfoXiaomiAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params, so callers add it
    // with their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetInfoXiaomiAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the addView below is what attaches, and it requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_info_xiaomi_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetInfoXiaomiAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ids are checked in the order close_ib, description_tv, primary_btn, title_tv, top_line.
    // A break leaves id at the first one not found, and getResourceName then turns it into a
    // package:id/entry name for the message.
    missingId: {
      id = R.id.close_ib;
      ImageButton closeIb = ViewBindings.findChildViewById(rootView, id);
      if (closeIb == null) {
        break missingId;
      }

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

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      return new DialogBottomSheetInfoXiaomiAlertBinding((ConstraintLayout) rootView, closeIb,
          descriptionTv, primaryBtn, rootLayout, titleTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
