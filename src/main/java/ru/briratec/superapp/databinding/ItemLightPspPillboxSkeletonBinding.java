/*
 * Binds the pillbox loading placeholder, whose root is a ShimmerFrameLayout holding a card and
 * several plain placeholder views. inflate loads the layout and delegates to bind. bind resolves
 * six required children by id in turn and only then builds the binding; a missing child aborts
 * with a NullPointerException carrying that child's resource name.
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

public final class ItemLightPspPillboxSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final View firstCircle;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final View topButton;

  private ItemLightPspPillboxSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView card1, @NonNull View firstCircle, @NonNull View firstLine,
      @NonNull View secondLine, @NonNull View thirdLine, @NonNull View topButton) {
    this.rootView = rootView;
    this.card1 = card1;
    this.firstCircle = firstCircle;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspPillboxSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspPillboxSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_psp_pillbox_skeleton, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspPillboxSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in alphabetical order, not layout order. With both first_line and
    // third_line absent, the message names first_line, because the first gap decides it.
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

      // The root cast is checked only here, after all lookups pass. A root of another type
      // therefore fails with ClassCastException rather than with the missing-id message.
      return new ItemLightPspPillboxSkeletonBinding((ShimmerFrameLayout) rootView, card1,
          firstCircle, firstLine, secondLine, thirdLine, topButton);
    }
    // getResourceName returns the full package:type/entry form, ending in id/top_button when
    // top_button is the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
