/*
 * Binds the notification-permission bottom sheet to its two buttons, two text views, top line and
 * root. inflate builds the tree from the layout resource and calls bind. bind finds each child by
 * id, fails on the first absent one, and then passes everything to the private constructor. The
 * root is stored twice, as the private rootView behind getRoot and as the public rootLayout field;
 * both refer to the same ConstraintLayout.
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

public final class DialogBottomSheetNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialButton openSettingBtn;

  /**
   * This is the same object getRoot returns, since bind sets both from the single view it
   * receives.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final View topLine;

  private DialogBottomSheetNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialTextView descriptionTv,
      @NonNull MaterialButton openSettingBtn, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.descriptionTv = descriptionTv;
    this.openSettingBtn = openSettingBtn;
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
  public static DialogBottomSheetNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_notification_permission, parent,
        false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetNotificationPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // ids are tried in the order cancel_btn, description_tv, open_setting_btn, title_tv, top_line.
    // id always holds the one being tried, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.open_setting_btn;
      MaterialButton openSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (openSettingBtn == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a search, so there is no null check and id stays
      // at open_setting_btn. A root that is not a ConstraintLayout fails here with
      // ClassCastException before title_tv is looked up.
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

      return new DialogBottomSheetNotificationPermissionBinding((ConstraintLayout) rootView,
          cancelBtn, descriptionTv, openSettingBtn, rootLayout, titleTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking title_tv yields a message ending in id/title_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
