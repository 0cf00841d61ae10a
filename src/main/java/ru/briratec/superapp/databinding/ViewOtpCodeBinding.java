/*
 * Binds the view_otp_code layout into a parent the caller supplies, exposing a Flow helper and
 * four pairs of a SoftKeyEventEditTextView with its TextInputLayout, numbered 1 to 4. The inflated
 * views are added straight into the parent, and the parent itself becomes the binding's root, so
 * bind runs on that parent. bind checks the ids in a fixed order, flow first, then num1_et and
 * num1_il through num4_et and num4_il, and throws on the first absent one. A returned binding
 * therefore has all nine views set.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.SoftKeyEventEditTextView;

public final class ViewOtpCodeBinding implements ViewBinding {
  /**
   * Typed as plain View, with no cast in bind, because the root is whatever container the views
   * were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final SoftKeyEventEditTextView num1Et;

  @NonNull
  public final TextInputLayout num1Il;

  @NonNull
  public final SoftKeyEventEditTextView num2Et;

  @NonNull
  public final TextInputLayout num2Il;

  @NonNull
  public final SoftKeyEventEditTextView num3Et;

  @NonNull
  public final TextInputLayout num3Il;

  @NonNull
  public final SoftKeyEventEditTextView num4Et;

  @NonNull
  public final TextInputLayout num4Il;

  private ViewOtpCodeBinding(@NonNull View rootView, @NonNull Flow flow,
      @NonNull SoftKeyEventEditTextView num1Et, @NonNull TextInputLayout num1Il,
      @NonNull SoftKeyEventEditTextView num2Et, @NonNull TextInputLayout num2Il,
      @NonNull SoftKeyEventEditTextView num3Et, @NonNull TextInputLayout num3Il,
      @NonNull SoftKeyEventEditTextView num4Et, @NonNull TextInputLayout num4Il) {
    this.rootView = rootView;
    this.flow = flow;
    this.num1Et = num1Et;
    this.num1Il = num1Il;
    this.num2Et = num2Et;
    this.num2Il = num2Il;
    this.num3Et = num3Et;
    this.num3Il = num3Il;
    this.num4Et = num4Et;
    this.num4Il = num4Il;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are inflated directly into it; a null
    // parent throws here, naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so
    // there is no attachToParent choice and no separate addView.
    inflater.inflate(R.layout.view_otp_code, parent);
    // bind receives the parent that now holds the inflated views, so every lookup searches that
    // container.
    return bind(parent);
  }

  @NonNull
  public static ViewOtpCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.num1_et;
      SoftKeyEventEditTextView num1Et = ViewBindings.findChildViewById(rootView, id);
      if (num1Et == null) {
        break missingId;
      }

      id = R.id.num1_il;
      TextInputLayout num1Il = ViewBindings.findChildViewById(rootView, id);
      if (num1Il == null) {
        break missingId;
      }

      id = R.id.num2_et;
      SoftKeyEventEditTextView num2Et = ViewBindings.findChildViewById(rootView, id);
      if (num2Et == null) {
        break missingId;
      }

      id = R.id.num2_il;
      TextInputLayout num2Il = ViewBindings.findChildViewById(rootView, id);
      if (num2Il == null) {
        break missingId;
      }

      id = R.id.num3_et;
      SoftKeyEventEditTextView num3Et = ViewBindings.findChildViewById(rootView, id);
      if (num3Et == null) {
        break missingId;
      }

      id = R.id.num3_il;
      TextInputLayout num3Il = ViewBindings.findChildViewById(rootView, id);
      if (num3Il == null) {
        break missingId;
      }

      id = R.id.num4_et;
      SoftKeyEventEditTextView num4Et = ViewBindings.findChildViewById(rootView, id);
      if (num4Et == null) {
        break missingId;
      }

      id = R.id.num4_il;
      TextInputLayout num4Il = ViewBindings.findChildViewById(rootView, id);
      if (num4Il == null) {
        break missingId;
      }

      // Example: if the parent holds flow, num1_et, num1_il and num2_et but no num2_il, the block
      // exits at num2_il, and the num3 and num4 views are never looked up.
      return new ViewOtpCodeBinding(rootView, flow, num1Et, num1Il, num2Et, num2Il, num3Et, num3Il,
          num4Et, num4Il);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
