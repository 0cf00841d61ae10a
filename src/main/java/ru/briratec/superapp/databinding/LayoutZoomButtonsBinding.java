package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

/**
 * A view binding class for the layout/layout_zoom_buttons.xml.
 * This class simplifies working with layout files, making it easy to access layout properties.
 *
 * @see ViewBinding
 */
public final class LayoutZoomButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

    /**
     * A view for the center zoom button.
     */
    @NonNull
  public final View zoomButtonCenterView;

    /**
     * A view to hold a button for decreasing the zoom level.
     */
    @NonNull
  public final View zoomButtonMinusView;

    /**
     * A view to hold a button for increasing the zoom level.
     */
    @NonNull
  public final View zoomButtonPlusView;

    /**
     * The root view of the zoom buttons layout.
     */
    @NonNull
  public final LinearLayout zoomButtonsLl;

  /**
   * All four view arguments share a type, so swapping two at a call would still compile but bind
   * the wrong views. Keep the order the same as the fields.
   */
  private LayoutZoomButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull View zoomButtonCenterView, @NonNull View zoomButtonMinusView,
      @NonNull View zoomButtonPlusView, @NonNull LinearLayout zoomButtonsLl) {
    this.rootView = rootView;
    this.zoomButtonCenterView = zoomButtonCenterView;
    this.zoomButtonMinusView = zoomButtonMinusView;
    this.zoomButtonPlusView = zoomButtonPlusView;
    this.zoomButtonsLl = zoomButtonsLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code LayoutZoomButtonsBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @return A new instance of {@code LayoutZoomButtonsBinding}.
   */
  @NonNull
  public static LayoutZoomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code LayoutZoomButtonsBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @param parent The parent ViewGroup that the inflated layout will be attached to.
   * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
   * @return A new instance of {@code LayoutZoomButtonsBinding}.
   */
  @NonNull
  public static LayoutZoomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the new root itself, and parent only supplies
    // layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_zoom_buttons, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code LayoutZoomButtonsBinding}.
   *
   * @param rootView The root {@link View} of the layout.
   * @return A new instance of {@code LayoutZoomButtonsBinding} bound to the {@link View}.
   * @throws NullPointerException if the {@link View} lacks a required child view.
   */
  @NonNull
  public static LayoutZoomButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in field order, and the first one that returns null decides which ID the
    // exception reports.
    missingId: {
      id = R.id.zoom_button_center_view;
      View zoomButtonCenterView = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtonCenterView == null) {
        break missingId;
      }

      id = R.id.zoom_button_minus_view;
      View zoomButtonMinusView = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtonMinusView == null) {
        break missingId;
      }

      id = R.id.zoom_button_plus_view;
      View zoomButtonPlusView = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtonPlusView == null) {
        break missingId;
      }

      // zoomButtonsLl is the root itself, not a looked-up child. It can never be reported missing,
      // and it is the same object as rootView.
      LinearLayout zoomButtonsLl = (LinearLayout) rootView;

      // If the root is not a LinearLayout, this throws ClassCastException after all three children
      // were found.
      return new LayoutZoomButtonsBinding((LinearLayout) rootView, zoomButtonCenterView,
          zoomButtonMinusView, zoomButtonPlusView, zoomButtonsLl);
    }
    // The name comes from rootView's resources. An ID they do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
