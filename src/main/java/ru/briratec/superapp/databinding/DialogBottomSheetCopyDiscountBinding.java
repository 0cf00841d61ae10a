/*
 * Wraps the dialog_bottom_sheet_copy_discount layout, exposing its cancel text, description,
 * subtitle, success button, title and top line as final fields under a CoordinatorLayout root.
 * Both inflate overloads build the view tree and delegate to bind, which can also wrap an already
 * inflated tree. bind looks up all six children in a fixed order. A complete set yields a binding,
 * and otherwise bind throws naming the first missing view.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogBottomSheetCopyDiscountBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the view given to bind, cast to CoordinatorLayout, so a layout
   * with another root type throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView cancelTv;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialButton successBtn;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View topLine;

  private DialogBottomSheetCopyDiscountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView cancelTv, @NonNull MaterialTextView description,
      @NonNull MaterialTextView subtitle, @NonNull MaterialButton successBtn,
      @NonNull MaterialTextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.description = description;
    this.subtitle = subtitle;
    this.successBtn = successBtn;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetCopyDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root stays detached and gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetCopyDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The explicit attach below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_copy_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetCopyDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before looking the view up, so the first null ends the search with
    // id pointing at it. If subtitle is missing, the error names subtitle even when success_btn,
    // title or top_line are also absent.
    missingId: {
      id = R.id.cancel_tv;
      MaterialTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.success_btn;
      MaterialButton successBtn = ViewBindings.findChildViewById(rootView, id);
      if (successBtn == null) {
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

      // At this point all six children were found, and the cast of the root is the last step that
      // can fail.
      return new DialogBottomSheetCopyDiscountBinding((CoordinatorLayout) rootView, cancelTv,
          description, subtitle, successBtn, title, topLine);
    }
    // Only reachable via a break, so id always holds the id whose lookup returned null. It is
    // resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
