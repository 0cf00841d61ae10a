/*
 * Exposes the views of the info bottom sheet as fields on a LinearLayout root. The inflate methods
 * load the layout and hand the root to bind. bind resolves each child by id, fails with a
 * NullPointerException naming the first absent one, and otherwise stores them through the private
 * constructor.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogBottomSheetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by an id lookup, so
   * it can never be reported absent.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final View topLine;

  private DialogBottomSheetInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull LinearLayout rootLayout,
      @NonNull MaterialTextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes yield no layout params until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This lookup uses R.id.topLine, whereas the other dialogs shown look up R.id.top_line, so
      // this layout must carry this exact id.
      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new DialogBottomSheetInfoBinding((LinearLayout) rootView, descriptionTv, rootLayout,
          titleTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
