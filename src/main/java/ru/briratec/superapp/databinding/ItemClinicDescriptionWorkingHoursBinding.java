/*
 * Binds the item_clinic_description_working_hours layout: a LinearLayout root with a TextView
 * under call_button_tv and a RecyclerView under working_hours_rv. inflate creates the views and
 * hands the root to bind. bind resolves both children and throws, naming the first one that is
 * absent. This class sets no adapter on the RecyclerView, so filling it is left to whoever holds
 * the binding.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemClinicDescriptionWorkingHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callButtonTv;

  @NonNull
  public final RecyclerView workingHoursRv;

  private ItemClinicDescriptionWorkingHoursBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callButtonTv, @NonNull RecyclerView workingHoursRv) {
    this.rootView = rootView;
    this.callButtonTv = callButtonTv;
    this.workingHoursRv = workingHoursRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClinicDescriptionWorkingHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached with no parent-derived layout params;
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicDescriptionWorkingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only, and addView below attaches the root when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_clinic_description_working_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicDescriptionWorkingHoursBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.call_button_tv;
      TextView callButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (callButtonTv == null) {
        break missingId;
      }

      // Checked second, so this lookup is reached only after call_button_tv was found; if both are
      // missing the message names call_button_tv.
      id = R.id.working_hours_rv;
      RecyclerView workingHoursRv = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new ItemClinicDescriptionWorkingHoursBinding((LinearLayout) rootView, callButtonTv,
          workingHoursRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
