/*
 * Binds the views of the fragment_medpacks_onboarding layout to typed final fields. The flow is
 * inflate, which inflates the layout, then bind, which finds each required child by id under the
 * root and passes them all to the private constructor. The pager, the LineIndicators view and the
 * navigation controls are exposed side by side; this class does not connect them, so keeping them
 * in step is up to the caller. rootLayout is the root view itself, not a separate child. Any
 * required view that cannot be found aborts with a NullPointerException naming its id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.LineIndicators;

public final class FragmentMedpacksOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final View bottomStub;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final LineIndicators lineIndicators;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final MaterialTextView nextBtnText;

  /**
   * Same instance as rootView and getRoot(); filled by a cast in bind, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentMedpacksOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull View bottomGradient, @NonNull View bottomStub,
      @NonNull ImageView closeButton, @NonNull ViewPager2 contentPager,
      @NonNull LineIndicators lineIndicators, @NonNull ImageView nextBtn,
      @NonNull MaterialTextView nextBtnText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomGradient = bottomGradient;
    this.bottomStub = bottomStub;
    this.closeButton = closeButton;
    this.contentPager = contentPager;
    this.lineIndicators = lineIndicators;
    this.nextBtn = nextBtn;
    this.nextBtnText = nextBtnText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params do not come from a container.
   */
  @NonNull
  public static FragmentMedpacksOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params during inflation; attaching is a separate addView step.
   * This requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentMedpacksOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medpacks_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is back_button, bottom_gradient, bottom_stub, close_button, content_pager,
   * line_indicators, next_btn, next_btn_text. Example: with back_button present and bottom_stub
   * missing, id is R.id.bottom_stub when the break happens, and the five later ids are never
   * looked up.
   */
  @NonNull
  public static FragmentMedpacksOnboardingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_gradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.bottom_stub;
      View bottomStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomStub == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_pager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.line_indicators;
      // The lookup is typed as LineIndicators, so a view with this id must be of that class or a
      // subclass; the assignment fails with ClassCastException otherwise.
      LineIndicators lineIndicators = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicators == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.next_btn_text;
      MaterialTextView nextBtnText = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnText == null) {
        break missingId;
      }

      // Uses the root as rootLayout; a root of another type throws ClassCastException here, after
      // all id lookups have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentMedpacksOnboardingBinding((ConstraintLayout) rootView, backButton,
          bottomGradient, bottomStub, closeButton, contentPager, lineIndicators, nextBtn,
          nextBtnText, rootLayout);
    }
    // Builds the exception text from the last id assigned, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
