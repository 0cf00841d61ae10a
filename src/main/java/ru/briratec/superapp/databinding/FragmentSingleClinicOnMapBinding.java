/*
 * Gives typed access to the fragment_single_clinic_on_map layout: a map view under a
 * ConstraintLayout root, with three CardViews used as zoom controls. The inflate overloads pass
 * the inflated tree to bind. bind looks up map_view first and then the center, minus and plus
 * cards, and builds the binding only when all four exist. The first id not found becomes the
 * exception message.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.briratec.superapp.R;

public final class FragmentSingleClinicOnMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MapView comes from the mapkit library. This class only holds the reference and starts nothing
   * on it.
   */
  @NonNull
  public final MapView mapView;

  /**
   * The three zoom cards are plain CardViews. Any click handling is set up by whoever holds the
   * binding, not here.
   */
  @NonNull
  public final CardView zoomButtonCenterView;

  @NonNull
  public final CardView zoomButtonMinusView;

  @NonNull
  public final CardView zoomButtonPlusView;

  private FragmentSingleClinicOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView, @NonNull CardView zoomButtonCenterView,
      @NonNull CardView zoomButtonMinusView, @NonNull CardView zoomButtonPlusView) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.zoomButtonCenterView = zoomButtonCenterView;
    this.zoomButtonMinusView = zoomButtonMinusView;
    this.zoomButtonPlusView = zoomButtonPlusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleClinicOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleClinicOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself and not the parent. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_single_clinic_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleClinicOnMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.map_view;
      // Checked before any zoom card, so a layout missing both the map and the cards reports
      // map_view.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.zoom_button_center_view;
      CardView zoomButtonCenterView = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtonCenterView == null) {
        break missingId;
      }

      id = R.id.zoom_button_minus_view;
      CardView zoomButtonMinusView = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtonMinusView == null) {
        break missingId;
      }

      id = R.id.zoom_button_plus_view;
      CardView zoomButtonPlusView = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtonPlusView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException
      // after all four lookups pass.
      return new FragmentSingleClinicOnMapBinding((ConstraintLayout) rootView, mapView,
          zoomButtonCenterView, zoomButtonMinusView, zoomButtonPlusView);
    }
    // Reports only the first absent id in lookup order. With every zoom button absent, the message
    // names "ru.briratec.superapp:id/zoom_button_center_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
