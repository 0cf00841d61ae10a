/*
 * Binds the recommendations loading placeholder, a ShimmerFrameLayout with one card, a top button
 * view and six line views. Both inflate overloads load the layout and funnel into bind. bind looks
 * up eight required children by id, stops at the first absent one to throw a NullPointerException
 * naming it, and otherwise constructs the binding with final fields. The public fields give
 * callers direct access to each placeholder view.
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

public final class ItemLightPspRecommendationsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final View fifthLine;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View fourthLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View sixthLine;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final View topButton;

  /**
   * Seven of these parameters are plain View, so swapping two of them still compiles. The argument
   * order in bind must therefore match this parameter order exactly.
   */
  private ItemLightPspRecommendationsSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView card1, @NonNull View fifthLine, @NonNull View firstLine,
      @NonNull View fourthLine, @NonNull View secondLine, @NonNull View sixthLine,
      @NonNull View thirdLine, @NonNull View topButton) {
    this.rootView = rootView;
    this.card1 = card1;
    this.fifthLine = fifthLine;
    this.firstLine = firstLine;
    this.fourthLine = fourthLine;
    this.secondLine = secondLine;
    this.sixthLine = sixthLine;
    this.thirdLine = thirdLine;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspRecommendationsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspRecommendationsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the inflated root, not the parent, is returned and
    // passed to bind; the parent still supplies layout params. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_light_psp_recommendations_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspRecommendationsSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order, for example fifth_line before first_line and
    // sixth_line before third_line. When several views are missing, the exception names the
    // earliest one in that order.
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

      // Arguments follow the alphabetical field order. The root cast can still throw
      // ClassCastException if the layout root is not a ShimmerFrameLayout.
      return new ItemLightPspRecommendationsSkeletonBinding((ShimmerFrameLayout) rootView, card1,
          fifthLine, firstLine, fourthLine, secondLine, sixthLine, thirdLine, topButton);
    }
    // id holds whichever lookup broke the block, so each failure reports only one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
