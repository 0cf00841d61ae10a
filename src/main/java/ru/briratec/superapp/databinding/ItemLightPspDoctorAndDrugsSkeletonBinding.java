/*
 * Holds typed references to the placeholder views of the item_light_psp_doctor_and_drugs_skeleton
 * layout, whose root is a ShimmerFrameLayout from the Shimmer library. inflate builds the layout
 * and passes its root to bind, which finds six required children and returns a binding or throws,
 * naming the first missing id. ItemLightPspDoctorAndDrugsBinding calls bind on its
 * loading_skeleton child, so that child must be a ShimmerFrameLayout containing these ids.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.briratec.superapp.R;

public final class ItemLightPspDoctorAndDrugsSkeletonBinding implements ViewBinding {
  /**
   * Typed as ShimmerFrameLayout, so getRoot gives callers the shimmer container without a cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View fourthLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final View title;

  /**
   * Private; bind is the only caller and passes only views it has already checked as non-null.
   */
  private ItemLightPspDoctorAndDrugsSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View divider, @NonNull View firstLine, @NonNull View fourthLine,
      @NonNull View secondLine, @NonNull View thirdLine, @NonNull View title) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstLine = firstLine;
    this.fourthLine = fourthLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.title = title;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspDoctorAndDrugsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root but is not attached by the inflater. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ItemLightPspDoctorAndDrugsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_psp_doctor_and_drugs_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order divider, first_line, fourth_line, second_line, third_line, title. So
   * with both second_line and title missing, the exception names second_line. The cast to
   * ShimmerFrameLayout happens only after all six are found.
   */
  @NonNull
  public static ItemLightPspDoctorAndDrugsSkeletonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.third_line;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemLightPspDoctorAndDrugsSkeletonBinding((ShimmerFrameLayout) rootView, divider,
          firstLine, fourthLine, secondLine, thirdLine, title);
    }
    // Resolves the stored numeric id to its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
