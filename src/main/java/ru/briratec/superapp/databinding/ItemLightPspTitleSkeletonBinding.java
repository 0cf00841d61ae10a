/*
 * Binds the item_light_psp_title_skeleton layout, whose root is a ShimmerFrameLayout, to two
 * placeholder Views for a consultation name and a consultation description. It can be inflated on
 * its own. ItemLightPspTitleBinding also passes its included loading_skeleton view to bind here.
 * bind requires both ids and casts the root to ShimmerFrameLayout.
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

public final class ItemLightPspTitleSkeletonBinding implements ViewBinding {
  /**
   * Returned by getRoot. When this binding is nested in ItemLightPspTitleBinding, this is the view
   * with the loading_skeleton id.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View consultationDescription;

  @NonNull
  public final View consultationName;

  private ItemLightPspTitleSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View consultationDescription, @NonNull View consultationName) {
    this.rootView = rootView;
    this.consultationDescription = consultationDescription;
    this.consultationName = consultationName;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspTitleSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the skeleton is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspTitleSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_light_psp_title_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspTitleSkeletonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks consultation_description before consultation_name. If both are absent, the
    // description id is reported.
    missingId: {
      id = R.id.consultation_description;
      View consultationDescription = ViewBindings.findChildViewById(rootView, id);
      if (consultationDescription == null) {
        break missingId;
      }

      id = R.id.consultation_name;
      View consultationName = ViewBindings.findChildViewById(rootView, id);
      if (consultationName == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported as a NullPointerException
      // before a wrong root type can raise a ClassCastException.
      return new ItemLightPspTitleSkeletonBinding((ShimmerFrameLayout) rootView,
          consultationDescription, consultationName);
    }
    // Turns the id into its resource name, in the form package:id/consultation_name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
