/*
 * Gives typed access to the six views of the instruction layout, which is inflated straight into a
 * caller-supplied parent rather than under a root of its own. inflate attaches the inflated views
 * to the parent and then binds the parent itself, so getRoot returns that parent and bind searches
 * it. bind either returns a binding holding all six views or throws, naming the first ID it could
 * not find.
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

public final class ViewInstructionBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was passed to bind; no cast is applied, so any
   * View is accepted.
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

  private ViewInstructionBinding(@NonNull View rootView, @NonNull View descriptionGradient,
      @NonNull MaterialTextView descriptionTv, @NonNull ImageView numberBkgIv,
      @NonNull TextView numberTv, @NonNull View separatorView, @NonNull MaterialTextView titleTv) {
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
  public static ViewInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a clear message before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result because parent is non-null. Because parent is
    // then bound as a whole, any views with these IDs that it already held may be returned instead
    // of the new ones.
    inflater.inflate(R.layout.view_instruction, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInstructionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    // Lookups follow field order and stop at the first miss: with description_gradient present but
    // description_tv absent, id holds R.id.description_tv at the break and the exception names it.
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

      return new ViewInstructionBinding(rootView, descriptionGradient, descriptionTv, numberBkgIv,
          numberTv, separatorView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
