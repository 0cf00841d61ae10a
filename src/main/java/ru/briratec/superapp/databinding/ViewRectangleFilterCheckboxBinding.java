/*
 * Binds a FrameLayout that wraps one MaterialCheckBox. inflate creates the view detached and adds
 * it to parent only when attachToParent is true. bind finds the checkbox under the root before
 * wrapping both.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.briratec.superapp.R;

public final class ViewRectangleFilterCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  private ViewRectangleFilterCheckboxBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRectangleFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRectangleFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_rectangle_filter_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRectangleFilterCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      // findChildViewById skips the root, so the checkbox must be a descendant of the FrameLayout;
      // otherwise a NullPointerException names R.id.checkbox.
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a different root type fails here with
      // ClassCastException.
      return new ViewRectangleFilterCheckboxBinding((FrameLayout) rootView, checkbox);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
