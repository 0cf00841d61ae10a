/*
 * Binds the fragment_clinic_on_map layout: a FrameLayout root with a map view, a clinic card
 * (name, photo, address, subway text), a close view, a button background and an included
 * zoom-buttons layout. inflate builds the view tree unattached, optionally adds it to the parent
 * and hands it to bind. bind resolves the children in a fixed order and wraps the included layout
 * in its own binding. It returns one object whose public final fields reach the views directly.
 * The first ID found missing ends the lookup and is reported by its resource name.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.yandex.mapkit.mapview.MapView;

import ru.briratec.superapp.R;

public final class FragmentClinicOnMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final FrameLayout buttonBackgroundFl;

  /**
   * Holds a nested binding rather than a view. The included layout's root is found by ID and then
   * passed to LayoutZoomButtonsBinding.bind.
   */
  @NonNull
  public final LayoutZoomButtonsBinding buttonsLayout;

  @NonNull
  public final ConstraintLayout clinicInfoCl;

  @NonNull
  public final TextView clinicNameTv;

  @NonNull
  public final ShapeableImageView clinicPhotoIv;

  /**
   * Typed as plain View, so any view class carrying close_button_view satisfies the lookup. The
   * typed fields instead throw ClassCastException on a class mismatch.
   */
  @NonNull
  public final View closeButtonView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView subwayInfoTv;

  private FragmentClinicOnMapBinding(@NonNull FrameLayout rootView, @NonNull TextView addressTv,
      @NonNull FrameLayout buttonBackgroundFl, @NonNull LayoutZoomButtonsBinding buttonsLayout,
      @NonNull ConstraintLayout clinicInfoCl, @NonNull TextView clinicNameTv,
      @NonNull ShapeableImageView clinicPhotoIv, @NonNull View closeButtonView,
      @NonNull MapView mapView, @NonNull TextView subwayInfoTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.buttonBackgroundFl = buttonBackgroundFl;
    this.buttonsLayout = buttonsLayout;
    this.clinicInfoCl = clinicInfoCl;
    this.clinicNameTv = clinicNameTv;
    this.clinicPhotoIv = clinicPhotoIv;
    this.closeButtonView = closeButtonView;
    this.mapView = mapView;
    this.subwayInfoTv = subwayInfoTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clinic_on_map, parent, false);
    // attachToParent true needs a non-null parent. The one-argument inflate passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicOnMapBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.button_background_fl;
      FrameLayout buttonBackgroundFl = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundFl == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      View buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }
      // The nested binding is built at this point in the order, before clinic_info_cl is looked
      // up. The buttonsLayout field exposes this binding, not the raw included view.
      LayoutZoomButtonsBinding binding_buttonsLayout = LayoutZoomButtonsBinding.bind(buttonsLayout);

      id = R.id.clinic_info_cl;
      ConstraintLayout clinicInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (clinicInfoCl == null) {
        break missingId;
      }

      id = R.id.clinic_name_tv;
      TextView clinicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (clinicNameTv == null) {
        break missingId;
      }

      id = R.id.clinic_photo_iv;
      ShapeableImageView clinicPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (clinicPhotoIv == null) {
        break missingId;
      }

      id = R.id.close_button_view;
      View closeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonView == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.subway_info_tv;
      TextView subwayInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (subwayInfoTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. rootView is cast to FrameLayout without a
      // lookup, so a root of another type throws ClassCastException rather than the missing-ID
      // error.
      return new FragmentClinicOnMapBinding((FrameLayout) rootView, addressTv, buttonBackgroundFl,
          binding_buttonsLayout, clinicInfoCl, clinicNameTv, clinicPhotoIv, closeButtonView,
          mapView, subwayInfoTv);
    }
    // id still holds the last ID tried, which is the one that failed. For example, if address_tv
    // is found but button_background_fl is not, the message ends with that resource's name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
