/*
 * Binds the my-location item layout. inflate loads the layout detached, optionally adds it to a
 * parent, then calls bind. bind looks up four required children by id and casts the root to
 * ConstraintLayout. Every lookup must succeed, or bind throws a NullPointerException naming the
 * first id it could not find, so the layout and these ids must change together.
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

public final class ItemLightPspMyLocationBinding implements ViewBinding {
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

  /**
   * Same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemLightPspMyLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blueBkg, @NonNull View dividerView,
      @NonNull MaterialTextView locationTitleTv, @NonNull MaterialTextView regionTitleTv,
      @NonNull ConstraintLayout root) {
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
  public static ItemLightPspMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for that parent while
    // still returning the inflated root, not the parent, and bind needs that root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_light_psp_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspMyLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being tried. For
    // example, if divider_view is absent, the throw below reports divider_view, and blue_bkg,
    // which is checked first, has already been found.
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

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemLightPspMyLocationBinding((ConstraintLayout) rootView, blueBkg, dividerView,
          locationTitleTv, regionTitleTv, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
