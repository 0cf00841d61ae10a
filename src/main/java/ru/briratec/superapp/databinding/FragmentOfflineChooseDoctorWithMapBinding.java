/*
 * Binds the views of the fragment_offline_choose_doctor_with_map layout into one object with a
 * typed field per child: a FrameLayout root with a MapView, a toolbar with several background
 * layers, a zoom-buttons include and a bottom sheet holding a RecyclerView. Callers either call
 * inflate, which inflates the layout and passes its root to bind, or call bind on a view they
 * already have. bind looks up every child by id in a fixed order. It builds the instance only when
 * all of them are found, and otherwise throws an exception naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.yandex.mapkit.mapview.MapView;

import ru.briratec.superapp.R;

public final class FragmentOfflineChooseDoctorWithMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomSheetBackgroundView;

  @NonNull
  public final RecyclerView bottomSheetContentRv;

  @NonNull
  public final ConstraintLayout bottomSheetDialogLl;

  @NonNull
  public final View bottomSheetHandleView;

  @NonNull
  public final View bottomSheetHeaderClickView;

  @NonNull
  public final LayoutZoomButtonsBinding buttonsLayout;

  @NonNull
  public final View headerShadeGradientView;

  @NonNull
  public final TextView mapButtonTv;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarBackgroundGradientView;

  @NonNull
  public final View toolbarBackgroundSolidBorderView;

  @NonNull
  public final FrameLayout toolbarBackgroundSolidFl;

  @NonNull
  public final View toolbarBackgroundSolidView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private FragmentOfflineChooseDoctorWithMapBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomSheetBackgroundView, @NonNull RecyclerView bottomSheetContentRv,
      @NonNull ConstraintLayout bottomSheetDialogLl, @NonNull View bottomSheetHandleView,
      @NonNull View bottomSheetHeaderClickView, @NonNull LayoutZoomButtonsBinding buttonsLayout,
      @NonNull View headerShadeGradientView, @NonNull TextView mapButtonTv,
      @NonNull MapView mapView, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarBackgroundGradientView,
      @NonNull View toolbarBackgroundSolidBorderView,
      @NonNull FrameLayout toolbarBackgroundSolidFl,
      @NonNull View toolbarBackgroundSolidView) {
    this.rootView = rootView;
    this.bottomSheetBackgroundView = bottomSheetBackgroundView;
    this.bottomSheetContentRv = bottomSheetContentRv;
    this.bottomSheetDialogLl = bottomSheetDialogLl;
    this.bottomSheetHandleView = bottomSheetHandleView;
    this.bottomSheetHeaderClickView = bottomSheetHeaderClickView;
    this.buttonsLayout = buttonsLayout;
    this.headerShadeGradientView = headerShadeGradientView;
    this.mapButtonTv = mapButtonTv;
    this.mapView = mapView;
    this.toolbar = toolbar;
    this.toolbarBackgroundGradientView = toolbarBackgroundGradientView;
    this.toolbarBackgroundSolidBorderView = toolbarBackgroundSolidBorderView;
    this.toolbarBackgroundSolidFl = toolbarBackgroundSolidFl;
    this.toolbarBackgroundSolidView = toolbarBackgroundSolidView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attachment, so the root gets no layout params from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentOfflineChooseDoctorWithMapBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineChooseDoctorWithMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted, so the parent only supplies
    // layout params for the root; the actual attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_offline_choose_doctor_with_map, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks live in bind, so inflating and binding an existing view follow the
    // same path.
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineChooseDoctorWithMapBinding bind(@NonNull View rootView) {
    // Holds the id being searched. Each step assigns it before the lookup, so after a break it
    // names exactly the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, while success returns from
    // inside, so the code after the block runs only on failure. With several ids absent, the first
    // one checked in this order is the one reported.
    missingId: {
      id = R.id.bottom_sheet_background_view;
      View bottomSheetBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBackgroundView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_content_rv;
      RecyclerView bottomSheetContentRv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContentRv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_dialog_ll;
      ConstraintLayout bottomSheetDialogLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDialogLl == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_handle_view;
      View bottomSheetHandleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandleView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header_click_view;
      View bottomSheetHeaderClickView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderClickView == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      View buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }
      // The included layout is bound only after its root view is confirmed non-null, and the
      // constructor receives the resulting binding rather than the raw view.
      LayoutZoomButtonsBinding binding_buttonsLayout = LayoutZoomButtonsBinding.bind(buttonsLayout);

      id = R.id.header_shade_gradient_view;
      View headerShadeGradientView = ViewBindings.findChildViewById(rootView, id);
      if (headerShadeGradientView == null) {
        break missingId;
      }

      id = R.id.map_button_tv;
      TextView mapButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonTv == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_background_gradient_view;
      View toolbarBackgroundGradientView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackgroundGradientView == null) {
        break missingId;
      }

      id = R.id.toolbar_background_solid_border_view;
      View toolbarBackgroundSolidBorderView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackgroundSolidBorderView == null) {
        break missingId;
      }

      id = R.id.toolbar_background_solid_fl;
      FrameLayout toolbarBackgroundSolidFl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackgroundSolidFl == null) {
        break missingId;
      }

      id = R.id.toolbar_background_solid_view;
      View toolbarBackgroundSolidView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackgroundSolidView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast here, after the
      // lookups, so a wrong root type shows up as a ClassCastException, not as a missing id.
      return new FragmentOfflineChooseDoctorWithMapBinding((FrameLayout) rootView,
          bottomSheetBackgroundView, bottomSheetContentRv, bottomSheetDialogLl,
          bottomSheetHandleView, bottomSheetHeaderClickView, binding_buttonsLayout,
          headerShadeGradientView, mapButtonTv, mapView, toolbar, toolbarBackgroundGradientView,
          toolbarBackgroundSolidBorderView, toolbarBackgroundSolidFl, toolbarBackgroundSolidView);
    }
    // Turns the failing id into its full resource name of the form package:id/map_view, for
    // example when map_view was absent, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so no caller ever holds a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
