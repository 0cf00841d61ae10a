/*
 * Holds the placeholder views of the item_light_psp_course_skeleton layout: one CardView and
 * twelve plain Views (lines, circles, dividers and a top button) under a ShimmerFrameLayout root.
 * The inflate overloads and the course binding's nested lookup both reach bind. bind finds all
 * thirteen children or throws, naming the first absent id. Only card1 has a specific type. The
 * other fields are typed as View, so a child with a matching id passes whatever widget it is.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.briratec.superapp.R;

public final class ItemLightPspCourseSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final View fifthLine;

  @NonNull
  public final View firstCircle;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View fourthLine;

  @NonNull
  public final View secondCircle;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View sixthLine;

  @NonNull
  public final View thirdCircle;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final View topButton;

  private ItemLightPspCourseSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView card1, @NonNull View fifthLine, @NonNull View firstCircle,
      @NonNull View firstDivider, @NonNull View firstLine, @NonNull View fourthLine,
      @NonNull View secondCircle, @NonNull View secondDivider, @NonNull View secondLine,
      @NonNull View sixthLine, @NonNull View thirdCircle, @NonNull View thirdLine,
      @NonNull View topButton) {
    this.rootView = rootView;
    this.card1 = card1;
    this.fifthLine = fifthLine;
    this.firstCircle = firstCircle;
    this.firstDivider = firstDivider;
    this.firstLine = firstLine;
    this.fourthLine = fourthLine;
    this.secondCircle = secondCircle;
    this.secondDivider = secondDivider;
    this.secondLine = secondLine;
    this.sixthLine = sixthLine;
    this.thirdCircle = thirdCircle;
    this.thirdLine = thirdLine;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. It is added to parent on the next step
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_light_psp_course_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspCourseSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the field names: card1, fifth_line, first_circle,
    // first_divider, first_line, fourth_line, second_circle, second_divider, second_line,
    // sixth_line, third_circle, third_line, top_button. For example, if both first_line and
    // third_line are absent, the break happens at first_line. id still holds that id, so the
    // message names first_line only.
    missingId: {
      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.fifth_line;
      View fifthLine = ViewBindings.findChildViewById(rootView, id);
      if (fifthLine == null) {
        break missingId;
      }

      id = R.id.first_circle;
      View firstCircle = ViewBindings.findChildViewById(rootView, id);
      if (firstCircle == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.fourth_line;
      View fourthLine = ViewBindings.findChildViewById(rootView, id);
      if (fourthLine == null) {
        break missingId;
      }

      id = R.id.second_circle;
      View secondCircle = ViewBindings.findChildViewById(rootView, id);
      if (secondCircle == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.sixth_line;
      View sixthLine = ViewBindings.findChildViewById(rootView, id);
      if (sixthLine == null) {
        break missingId;
      }

      id = R.id.third_circle;
      View thirdCircle = ViewBindings.findChildViewById(rootView, id);
      if (thirdCircle == null) {
        break missingId;
      }

      id = R.id.third_line;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.top_button;
      View topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // The cast is done only after all thirteen lookups succeed. A wrong root type therefore
      // surfaces as a ClassCastException and never as the missing-id error below.
      return new ItemLightPspCourseSkeletonBinding((ShimmerFrameLayout) rootView, card1, fifthLine,
          firstCircle, firstDivider, firstLine, fourthLine, secondCircle, secondDivider, secondLine,
          sixthLine, thirdCircle, thirdLine, topButton);
    }
    // Builds the message from the id left by the failed step, in the form package:id/name as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
