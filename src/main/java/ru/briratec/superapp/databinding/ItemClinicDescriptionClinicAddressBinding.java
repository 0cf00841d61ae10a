/*
 * Binds the item_clinic_description_clinic_address layout to typed fields: a LinearLayout root
 * with three TextViews under clinic_address_tv, nearest_subway_tv and subway_stations_tv. inflate
 * creates the view tree and delegates to bind. bind resolves the three children in that order and
 * builds the binding only after all of them are found.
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

public final class ItemClinicDescriptionClinicAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clinicAddressTv;

  @NonNull
  public final TextView nearestSubwayTv;

  @NonNull
  public final TextView subwayStationsTv;

  private ItemClinicDescriptionClinicAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clinicAddressTv, @NonNull TextView nearestSubwayTv,
      @NonNull TextView subwayStationsTv) {
    this.rootView = rootView;
    this.clinicAddressTv = clinicAddressTv;
    this.nearestSubwayTv = nearestSubwayTv;
    this.subwayStationsTv = subwayStationsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClinicDescriptionClinicAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicDescriptionClinicAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_clinic_description_clinic_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicDescriptionClinicAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clinic_address_tv;
      TextView clinicAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (clinicAddressTv == null) {
        break missingId;
      }

      // Reached only when clinic_address_tv was found. A missing address view hides whether this
      // one exists, because the first gap ends the search.
      id = R.id.nearest_subway_tv;
      TextView nearestSubwayTv = ViewBindings.findChildViewById(rootView, id);
      if (nearestSubwayTv == null) {
        break missingId;
      }

      id = R.id.subway_stations_tv;
      TextView subwayStationsTv = ViewBindings.findChildViewById(rootView, id);
      if (subwayStationsTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a differently typed root throws ClassCastException
      // rather than the missing-view exception.
      return new ItemClinicDescriptionClinicAddressBinding((LinearLayout) rootView,
          clinicAddressTv, nearestSubwayTv, subwayStationsTv);
    }
    // id still holds the value of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
