/*
 * Binds the my-location layout, a ConstraintLayout holding a Guideline and a text view, both of
 * which must be present. inflate inflates without attaching, adds the root to a parent only on
 * request, and passes it to bind. bind finds each child by ID and throws, naming the first one
 * missing.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewLightPspMyLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView myLocationTv;

  private ViewLightPspMyLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull MaterialTextView myLocationTv) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.myLocationTv = myLocationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLightPspMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLightPspMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_light_psp_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLightPspMyLocationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    // guideline is searched first, so if both views are absent the message names guideline;
    // my_location_tv is only checked once guideline is found.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.my_location_tv;
      MaterialTextView myLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (myLocationTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ViewLightPspMyLocationBinding((ConstraintLayout) rootView, guideline,
          myLocationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
