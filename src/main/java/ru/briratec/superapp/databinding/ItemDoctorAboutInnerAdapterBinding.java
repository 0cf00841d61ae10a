/*
 * Connects the item_doctor_about_inner_adapter layout, a LinearLayout root with two TextViews, to
 * a binding object. inflate builds the views and calls bind. bind finds description_tv and then
 * years_tv, and returns a binding only if both are present; otherwise it throws, naming the
 * missing one.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemDoctorAboutInnerAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView yearsTv;

  private ItemDoctorAboutInnerAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTv, @NonNull TextView yearsTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.yearsTv = yearsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorAboutInnerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorAboutInnerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_about_inner_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorAboutInnerAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // If description_tv is missing, years_tv is not checked, and description_tv is the one
      // reported.
      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.years_tv;
      TextView yearsTv = ViewBindings.findChildViewById(rootView, id);
      if (yearsTv == null) {
        break missingId;
      }

      return new ItemDoctorAboutInnerAdapterBinding((LinearLayout) rootView, descriptionTv,
          yearsTv);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
