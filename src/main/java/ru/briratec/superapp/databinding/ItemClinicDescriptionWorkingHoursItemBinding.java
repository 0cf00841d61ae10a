/*
 * Binds item_clinic_description_working_hours_item, a FrameLayout root holding two
 * MaterialTextView children under working_day_tv and working_hour_tv. inflate creates the view and
 * hands it to bind. bind finds both children and returns a binding holding them, or throws naming
 * the first missing id. Each inflate call creates a fresh view tree, so every binding it returns
 * holds its own separate views.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemClinicDescriptionWorkingHoursItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView workingDayTv;

  @NonNull
  public final MaterialTextView workingHourTv;

  private ItemClinicDescriptionWorkingHoursItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView workingDayTv, @NonNull MaterialTextView workingHourTv) {
    this.rootView = rootView;
    this.workingDayTv = workingDayTv;
    this.workingHourTv = workingHourTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClinicDescriptionWorkingHoursItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicDescriptionWorkingHoursItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater choose matching layout params; attaching is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clinic_description_working_hours_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicDescriptionWorkingHoursItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.working_day_tv;
      // Both children must be MaterialTextView; a plain TextView under this id would make the
      // assignment throw ClassCastException.
      MaterialTextView workingDayTv = ViewBindings.findChildViewById(rootView, id);
      if (workingDayTv == null) {
        break missingId;
      }

      id = R.id.working_hour_tv;
      MaterialTextView workingHourTv = ViewBindings.findChildViewById(rootView, id);
      if (workingHourTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException even
      // when both children exist.
      return new ItemClinicDescriptionWorkingHoursItemBinding((FrameLayout) rootView, workingDayTv,
          workingHourTv);
    }
    // id holds the lookup that returned null, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
