/*
 * Wraps the dialog_bottom_sheet_agreements layout, whose LinearLayout root holds an agree button,
 * a nested LinearLayout, a scroll view, two text views and a plain view, all exposed as final
 * fields. inflate creates the view tree and hands it to bind, and bind also works on a tree
 * inflated elsewhere. bind requires all six children, checked in a fixed order, and throws naming
 * the first missing one. Each field's declared type must match the view found under its id, or the
 * assignment in bind fails with ClassCastException.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogBottomSheetAgreementsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind, so the layout root must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton agreeBtn;

  /**
   * A separate LinearLayout found by the content_layout id, distinct from the root even though
   * both share a type.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final View view;

  private DialogBottomSheetAgreementsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton agreeBtn, @NonNull LinearLayout contentLayout,
      @NonNull MaterialTextView descriptionTv, @NonNull NestedScrollView scrollView,
      @NonNull MaterialTextView titleTv, @NonNull View view) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.contentLayout = contentLayout;
    this.descriptionTv = descriptionTv;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller decides where the detached root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The attach step below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAgreementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks decides which id is reported. A layout missing both scroll_view and view
    // reports scroll_view, because the break happens there and id is not reassigned.
    missingId: {
      id = R.id.agree_btn;
      MaterialButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. Only the root cast can still fail at
      // this point.
      return new DialogBottomSheetAgreementsBinding((LinearLayout) rootView, agreeBtn,
          contentLayout, descriptionTv, scrollView, titleTv, view);
    }
    // id is the first id whose view was absent, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
