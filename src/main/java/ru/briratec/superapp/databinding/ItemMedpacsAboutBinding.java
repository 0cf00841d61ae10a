/*
 * Binds the item_medpacs_about layout, a ConstraintLayout root with four text views, to typed
 * fields. inflate creates the tree and passes its root to bind. bind finds additional_info_tv,
 * tile_2_tv, tile_3_tv and title_tv in that order and builds the binding only when all four are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemMedpacsAboutBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView additionalInfoTv;

  @NonNull
  public final MaterialTextView tile2Tv;

  @NonNull
  public final MaterialTextView tile3Tv;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Private; bind is the only caller and passes four views it has already checked for null.
   */
  private ItemMedpacsAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView additionalInfoTv, @NonNull MaterialTextView tile2Tv,
      @NonNull MaterialTextView tile3Tv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.additionalInfoTv = additionalInfoTv;
    this.tile2Tv = tile2Tv;
    this.tile3Tv = tile3Tv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedpacsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemMedpacsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout's own root for bind, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_medpacs_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast comes after all four lookups, so a root of another type fails with
   * ClassCastException only after every text view is found.
   */
  @NonNull
  public static ItemMedpacsAboutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.additional_info_tv;
      MaterialTextView additionalInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoTv == null) {
        break missingId;
      }

      id = R.id.tile_2_tv;
      MaterialTextView tile2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tile2Tv == null) {
        break missingId;
      }

      id = R.id.tile_3_tv;
      MaterialTextView tile3Tv = ViewBindings.findChildViewById(rootView, id);
      if (tile3Tv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemMedpacsAboutBinding((ConstraintLayout) rootView, additionalInfoTv, tile2Tv,
          tile3Tv, titleTv);
    }
    // For example, if tile_3_tv is missing, id holds its id and the message names tile_3_tv; the
    // two views found earlier are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
