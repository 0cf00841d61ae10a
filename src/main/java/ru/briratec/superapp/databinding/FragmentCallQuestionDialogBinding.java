/*
 * Binds the five child views of the call-question dialog layout to typed final fields under a
 * FrameLayout root. The inflate overloads inflate the layout and hand the result to bind. bind
 * looks up the children in a fixed order and throws with the resource name of the first one it
 * cannot find, so a binding that is returned always has every field set.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class FragmentCallQuestionDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Guideline is an invisible positioning aid, yet it is bound and checked like
   * the visible views.
   */
  @NonNull
  public final Guideline calendarImageGuideline;

  @NonNull
  public final ImageView calendarIv;

  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button yesButton;

  private FragmentCallQuestionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline calendarImageGuideline, @NonNull ImageView calendarIv,
      @NonNull Button noButton, @NonNull TextView titleTv, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.calendarImageGuideline = calendarImageGuideline;
    this.calendarIv = calendarIv;
    this.noButton = noButton;
    this.titleTv = titleTv;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is added in the next step when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallQuestionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in field order, so for example a layout missing both no_button and yes_button
    // reports no_button, the first one checked.
    missingId: {
      id = R.id.calendar_image_guideline;
      Guideline calendarImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (calendarImageGuideline == null) {
        break missingId;
      }

      id = R.id.calendar_iv;
      ImageView calendarIv = ViewBindings.findChildViewById(rootView, id);
      if (calendarIv == null) {
        break missingId;
      }

      id = R.id.no_button;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCallQuestionDialogBinding((FrameLayout) rootView, calendarImageGuideline,
          calendarIv, noButton, titleTv, yesButton);
    }
    // getResourceName turns the numeric id into a readable resource name so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
