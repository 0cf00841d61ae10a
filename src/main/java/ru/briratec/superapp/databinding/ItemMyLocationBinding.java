/*
 * Binds the location item layout, a ConstraintLayout, and exposes two plain views, two text views
 * and the root itself as fields. The inflate overloads create the view hierarchy and hand it to
 * bind. bind looks up the four children by id in a fixed order and stops at the first one that is
 * missing. It throws instead of returning a partly filled binding.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemMyLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blueBkg;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView locationTitleTv;

  @NonNull
  public final MaterialTextView regionTitleTv;

  @NonNull
  public final ConstraintLayout root;

  private ItemMyLocationBinding(@NonNull ConstraintLayout rootView, @NonNull View blueBkg,
      @NonNull View dividerView, @NonNull MaterialTextView locationTitleTv,
      @NonNull MaterialTextView regionTitleTv, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.blueBkg = blueBkg;
    this.dividerView = dividerView;
    this.locationTitleTv = locationTitleTv;
    this.regionTitleTv = regionTitleTv;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_location, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLocationBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is blue_bkg, divider_view, location_title_tv, region_title_tv. id is
    // overwritten before each search, so after a break it names the child that was not found.
    missingId: {
      id = R.id.blue_bkg;
      View blueBkg = ViewBindings.findChildViewById(rootView, id);
      if (blueBkg == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.location_title_tv;
      MaterialTextView locationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleTv == null) {
        break missingId;
      }

      id = R.id.region_title_tv;
      MaterialTextView regionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTitleTv == null) {
        break missingId;
      }

      // root is the same object as rootView, cast again. The root field and getRoot() therefore
      // return the same ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemMyLocationBinding((ConstraintLayout) rootView, blueBkg, dividerView,
          locationTitleTv, regionTitleTv, root);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
