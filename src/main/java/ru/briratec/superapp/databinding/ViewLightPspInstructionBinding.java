/*
 * Binds the six views of the light PSP instruction layout, using the same view IDs as the
 * instruction binding but a different layout resource. inflate adds the layout's views directly to
 * a required parent and binds that parent, so getRoot is the parent, not a new root. bind returns
 * a binding only when every view is found, and otherwise throws, naming the first missing ID.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewLightPspInstructionBinding implements ViewBinding {
  /**
   * The view given to bind, kept uncast; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View descriptionGradient;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ImageView numberBkgIv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialTextView titleTv;

  private ViewLightPspInstructionBinding(@NonNull View rootView,
      @NonNull View descriptionGradient, @NonNull MaterialTextView descriptionTv,
      @NonNull ImageView numberBkgIv, @NonNull TextView numberTv, @NonNull View separatorView,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.descriptionGradient = descriptionGradient;
    this.descriptionTv = descriptionTv;
    this.numberBkgIv = numberBkgIv;
    this.numberTv = numberTv;
    this.separatorView = separatorView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLightPspInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would otherwise fail inside the inflater; the explicit check gives the
    // exception the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent because a non-null root is passed without an
    // attach flag. Binding the whole parent means that views with the same IDs already inside it
    // may be found first.
    inflater.inflate(R.layout.view_light_psp_instruction, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLightPspInstructionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    // Each lookup runs only after the previous one succeeded, so the reported ID is the earliest
    // missing one in field order; for example, a layout lacking both number_tv and title_tv is
    // reported as missing number_tv.
    missingId: {
      id = R.id.description_gradient;
      View descriptionGradient = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGradient == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.number_bkg_iv;
      ImageView numberBkgIv = ViewBindings.findChildViewById(rootView, id);
      if (numberBkgIv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewLightPspInstructionBinding(rootView, descriptionGradient, descriptionTv,
          numberBkgIv, numberTv, separatorView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
