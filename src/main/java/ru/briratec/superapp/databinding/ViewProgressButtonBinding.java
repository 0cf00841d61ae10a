/*
 * Binds a button-with-spinner widget by inflating its layout into a required container, which
 * serves as the root, then finding a MaterialButton and a CircularProgressIndicator under it. The
 * button is looked up first and the progress indicator second. A missing one raises a
 * NullPointerException naming its id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;

public final class ViewProgressButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private ViewProgressButtonBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.button = button;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this guard turns a null parent into
    // an immediate NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and discards the returned view; bind then searches
    // under parent itself.
    inflater.inflate(R.layout.view_progress_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new ViewProgressButtonBinding(rootView, button, progressIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
