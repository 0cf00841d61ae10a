/*
 * Ties the fragment_dialog_light_psp_discount layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which finds six descendant views by id and passes them, with the
 * root, to the private constructor. The object holds only references, so callers use buyBtn,
 * closeBtn and the text views directly and show getRoot. bind either returns a binding with every
 * field set or throws, so no field of an instance is null.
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

public final class FragmentDialogLightPspDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buyBtn;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialTextView subtitleTv;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final View topLine;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentDialogLightPspDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buyBtn, @NonNull MaterialButton closeBtn,
      @NonNull MaterialTextView descriptionTv, @NonNull MaterialTextView subtitleTv,
      @NonNull MaterialTextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.closeBtn = closeBtn;
    this.descriptionTv = descriptionTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLightPspDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLightPspDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent.
    // Attaching happens on the next lines, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_light_psp_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLightPspDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buy_btn;
      // findChildViewById returns null when no descendant of rootView has the id, and that sends
      // control to the exception below.
      MaterialButton buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      MaterialTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; any other root class
      // fails here with ClassCastException.
      return new FragmentDialogLightPspDiscountBinding((ConstraintLayout) rootView, buyBtn, closeBtn,
          descriptionTv, subtitleTv, titleTv, topLine);
    }
    // getResourceName turns the int into a name of the form package:id/entry. If close_btn and
    // title_tv are both missing, only close_btn is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
