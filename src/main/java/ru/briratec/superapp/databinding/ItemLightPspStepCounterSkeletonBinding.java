/*
 * Binds the item_light_psp_step_counter_skeleton layout, whose root is a ShimmerFrameLayout, to a
 * CardView and four placeholder Views for a circle, two lines and a top button. Both inflate
 * overloads end in bind, which requires all five children by id. It throws a NullPointerException
 * naming the first one that is absent. The four placeholders are typed only as View, so any view
 * class with a matching id satisfies bind.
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

public final class ItemLightPspStepCounterSkeletonBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ShimmerFrameLayout, so the layout root must
   * be one, or binding fails with a ClassCastException.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView card1;

  /**
   * Typed as plain View, so callers get only general View members such as visibility, and bind
   * accepts any view class carrying this id.
   */
  @NonNull
  public final View firstCircle;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View topButton;

  private ItemLightPspStepCounterSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView card1, @NonNull View firstCircle, @NonNull View firstLine,
      @NonNull View secondLine, @NonNull View topButton) {
    this.rootView = rootView;
    this.card1 = card1;
    this.firstCircle = firstCircle;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspStepCounterSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the skeleton is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspStepCounterSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null, because it
    // receives the view through addView.
    View root = inflater.inflate(R.layout.item_light_psp_step_counter_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspStepCounterSkeletonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks card1, first_circle, first_line, second_line and top_button in that order. For
    // example, if only second_line and top_button are absent, the message names second_line.
    missingId: {
      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.first_circle;
      View firstCircle = ViewBindings.findChildViewById(rootView, id);
      if (firstCircle == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.top_button;
      View topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // Runs only when all five children were found. The root cast happens here, after the
      // lookups.
      return new ItemLightPspStepCounterSkeletonBinding((ShimmerFrameLayout) rootView, card1,
          firstCircle, firstLine, secondLine, topButton);
    }
    // Turns the id into its resource name, in the form package:id/first_line, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
