/*
 * Wraps the loading-skeleton item layout, whose root is a ShimmerFrameLayout, and exposes three
 * placeholder child views as fields. Both inflate overloads end in bind, and bind can also be
 * called on a view inflated elsewhere. bind builds the binding only after every child is found, so
 * no field is ever null.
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

public final class ItemMyConsultationsLoadingSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View consultationDescription;

  @NonNull
  public final View consultationName;

  @NonNull
  public final View title;

  private ItemMyConsultationsLoadingSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View consultationDescription, @NonNull View consultationName,
      @NonNull View title) {
    this.rootView = rootView;
    this.consultationDescription = consultationDescription;
    this.consultationName = consultationName;
    this.title = title;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyConsultationsLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyConsultationsLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets parent supply layout params, while the
    // returned view stays the item root rather than the parent; attaching is then done by hand
    // just below.
    View root = inflater.inflate(R.layout.item_my_consultations_loading_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyConsultationsLoadingSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so leaving the block early keeps the missing one for
    // the message; for example, if consultation_name is absent, the exception names
    // consultation_name and not the earlier consultation_description.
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ShimmerFrameLayout.
      return new ItemMyConsultationsLoadingSkeletonBinding((ShimmerFrameLayout) rootView,
          consultationDescription, consultationName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
