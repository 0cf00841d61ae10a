/*
 * Binds the item_light_psp_health_monitor_skeleton layout: a shimmer root with one circle, a
 * ConstraintLayout and four line placeholders. inflate creates the view tree and delegates to
 * bind. bind checks each required child in turn and returns a filled instance, or throws naming
 * the first missing id.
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

public final class ItemLightPspHealthMonitorSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * References found in bind and fixed in the private constructor; they never change for the life
   * of the binding.
   */
  @NonNull
  public final View circle;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View fourthLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  private ItemLightPspHealthMonitorSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View circle, @NonNull ConstraintLayout contentCl, @NonNull View firstLine,
      @NonNull View fourthLine, @NonNull View secondLine, @NonNull View thirdLine) {
    this.rootView = rootView;
    this.circle = circle;
    this.contentCl = contentCl;
    this.firstLine = firstLine;
    this.fourthLine = fourthLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspHealthMonitorSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspHealthMonitorSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that inflate returns the layout root. A true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_light_psp_health_monitor_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspHealthMonitorSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Order follows the id names, so fourth_line is checked before second_line. If both are
    // missing, the message names fourth_line.
    missingId: {
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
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

      // The root is cast here after the lookups, so the root type is checked last.
      return new ItemLightPspHealthMonitorSkeletonBinding((ShimmerFrameLayout) rootView, circle,
          contentCl, firstLine, fourthLine, secondLine, thirdLine);
    }
    // Converts the id recorded before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
