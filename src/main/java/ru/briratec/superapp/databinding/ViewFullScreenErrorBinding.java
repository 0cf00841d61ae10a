/*
 * Binds the view_full_screen_error layout to fields for a description text, an image and an update
 * button. The layout's views are added into a caller-supplied parent. inflate attaches the layout
 * under parent and binds against parent, so getRoot returns that parent rather than a view made
 * from the layout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewFullScreenErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final MaterialButton updateBtn;

  private ViewFullScreenErrorBinding(@NonNull View rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull ImageView errorImage,
      @NonNull MaterialButton updateBtn) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.errorImage = errorImage;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullScreenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because @NonNull is not checked at run time; a null parent would otherwise reach
    // inflate and bind with no attachment target.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_full_screen_error, parent);
    // Lookups search all of parent's descendants, so existing children of parent with the same ids
    // could be found before the inflated ones.
    return bind(parent);
  }

  @NonNull
  public static ViewFullScreenErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.update_btn;
      MaterialButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // No cast is needed because the stored root is a plain View.
      return new ViewFullScreenErrorBinding(rootView, descriptionTv, errorImage, updateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
