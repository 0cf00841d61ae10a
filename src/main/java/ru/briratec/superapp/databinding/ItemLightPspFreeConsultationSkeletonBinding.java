/*
 * Binds the item_light_psp_free_consultation_skeleton layout: a shimmer root holding a
 * ConstraintLayout and five plain placeholder views. The inflate overloads create the tree and
 * pass it to bind. bind looks up each required child in a fixed order and builds an instance only
 * when all six are found. Otherwise it throws with the first missing id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.briratec.superapp.R;

public final class ItemLightPspFreeConsultationSkeletonBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ShimmerFrameLayout, so callers can use the shimmer API without
   * casting.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * Plain View fields, so no widget behaviour is assumed for the placeholders; they are only
   * referenced.
   */
  @NonNull
  public final View firstCircle;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondCircle;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  private ItemLightPspFreeConsultationSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull View firstCircle, @NonNull View firstLine,
      @NonNull View secondCircle, @NonNull View secondLine, @NonNull View thirdLine) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.firstCircle = firstCircle;
    this.firstLine = firstLine;
    this.secondCircle = secondCircle;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspFreeConsultationSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspFreeConsultationSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached, then add the view by hand. This way the value handed to bind is the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.item_light_psp_free_consultation_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspFreeConsultationSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id order. For example, with content_cl and first_circle present but
    // first_line absent, id ends as first_line and the remaining views are never searched.
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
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

      id = R.id.second_circle;
      View secondCircle = ViewBindings.findChildViewById(rootView, id);
      if (secondCircle == null) {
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

      // The root cast happens only after every child is found. A wrong root type therefore throws
      // ClassCastException only once all lookups have succeeded.
      return new ItemLightPspFreeConsultationSkeletonBinding((ShimmerFrameLayout) rootView,
          contentCl, firstCircle, firstLine, secondCircle, secondLine, thirdLine);
    }
    // The int id becomes readable package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
