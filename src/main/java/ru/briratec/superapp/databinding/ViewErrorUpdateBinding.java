/*
 * Binds the view_error_update layout, a ConstraintLayout holding a TextView and a MaterialButton,
 * to typed fields. The inflate overloads build the tree and delegate to bind, which looks up both
 * children in turn and fails on the first one it cannot find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.briratec.superapp.R;

public final class ViewErrorUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorViewText;

  @NonNull
  public final MaterialButton errorViewUpdateBtn;

  private ViewErrorUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorViewText, @NonNull MaterialButton errorViewUpdateBtn) {
    this.rootView = rootView;
    this.errorViewText = errorViewText;
    this.errorViewUpdateBtn = errorViewUpdateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the one-argument overload passes a null parent, which gives a detached view with no
    // parent-derived layout params.
    View root = inflater.inflate(R.layout.view_error_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_view_text;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but another class throws ClassCastException here instead of reaching the missing-id path.
      TextView errorViewText = ViewBindings.findChildViewById(rootView, id);
      if (errorViewText == null) {
        break missingId;
      }

      id = R.id.error_view_update_btn;
      MaterialButton errorViewUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorViewUpdateBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so both fields are non-null as their annotations
      // state.
      return new ViewErrorUpdateBinding((ConstraintLayout) rootView, errorViewText,
          errorViewUpdateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
