/*
 * Binds the view_full_rounded_corner_single_line_edit_text layout to typed fields: a LinearLayout
 * root with a MaterialTextView, a TextInputLayout and a TextInputEditText. The inflate overloads
 * create the tree and pass its root to bind. bind requires all three children and throws naming
 * the first id it cannot find. It checks them in the order edit text, layout, hint.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewFullRoundedCornerSingleLineEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialTextView upperHint;

  private ViewFullRoundedCornerSingleLineEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialTextView upperHint) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.upperHint = upperHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullRoundedCornerSingleLineEditTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullRoundedCornerSingleLineEditTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_full_rounded_corner_single_line_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullRoundedCornerSingleLineEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is looked up from the root, not through textInputLayout, so only its id
      // matters, not how deep it sits below the root.
      id = R.id.text_input_edit_text;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The id upperHint is spelled in camel case; renaming it in the layout changes the generated
      // R field this line refers to.
      id = R.id.upperHint;
      MaterialTextView upperHint = ViewBindings.findChildViewById(rootView, id);
      if (upperHint == null) {
        break missingId;
      }

      // The root cast means the layout's top element must stay a LinearLayout; any other container
      // throws ClassCastException here.
      return new ViewFullRoundedCornerSingleLineEditTextBinding((LinearLayout) rootView,
          textInputEditText, textInputLayout, upperHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
