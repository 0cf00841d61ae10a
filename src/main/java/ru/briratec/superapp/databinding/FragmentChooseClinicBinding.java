/*
 * Binds the fragment_choose_clinic layout, which combines a map view, zoom buttons and two compose
 * views, to final typed fields. inflate produces the root and delegates to bind. bind resolves
 * each child by id in order and uses the tree's root itself as the root field. It builds the
 * binding only when all eight lookups succeed. The first child not found aborts with a
 * NullPointerException naming its resource, so a layout that drops or renames one of these ids
 * fails at bind time.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.briratec.superapp.R;

public final class FragmentChooseClinicBinding implements ViewBinding {
  /**
   * Private root behind getRoot; the public root field refers to the same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ComposeView listComposeView;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final MapView mapView;

  /**
   * Filled in bind by casting the tree's root, not by searching children, so it equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ComposeView tabComposeView;

  @NonNull
  public final CardView zoomButtonCenterView;

  @NonNull
  public final CardView zoomButtonMinusView;

  @NonNull
  public final CardView zoomButtonPlusView;

  /**
   * Private: instances come only from bind, after every looked-up view has been checked for null.
   */
  private FragmentChooseClinicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull ComposeView listComposeView,
      @NonNull ConstraintLayout mapContainer, @NonNull MapView mapView,
      @NonNull CoordinatorLayout root, @NonNull ComposeView tabComposeView,
      @NonNull CardView zoomButtonCenterView, @NonNull CardView zoomButtonMinusView,
      @NonNull CardView zoomButtonPlusView) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.listComposeView = listComposeView;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.root = root;
    this.tabComposeView = tabComposeView;
    this.zoomButtonCenterView = zoomButtonCenterView;
    this.zoomButtonMinusView = zoomButtonMinusView;
    this.zoomButtonPlusView = zoomButtonPlusView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseClinicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag; the addView below performs the attaching,
    // and attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_choose_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is created after any attaching, so a missing child throws while the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChooseClinicBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id that failed;
    // success returns from inside.
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.list_compose_view;
      ComposeView listComposeView = ViewBindings.findChildViewById(rootView, id);
      if (listComposeView == null) {
        break missingId;
      }

      id = R.id.map_container;
      ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Casting rather than looking up means the root must be a CoordinatorLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.tab_compose_view;
      ComposeView tabComposeView = ViewBindings.findChildViewById(rootView, id);
      if (tabComposeView == null) {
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

      // The root is cast again for the private field; both casts yield the same object.
      return new FragmentChooseClinicBinding((CoordinatorLayout) rootView, contentCl,
          listComposeView, mapContainer, mapView, root, tabComposeView, zoomButtonCenterView,
          zoomButtonMinusView, zoomButtonPlusView);
    }
    // Example: if content_cl is found and list_compose_view is missing, id still equals
    // R.id.list_compose_view, so the message names that resource and none of the later ids are
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
