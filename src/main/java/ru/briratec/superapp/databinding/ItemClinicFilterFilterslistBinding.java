/*
 * Binds item_clinic_filter_filterslist, a LinearLayout root with a RecyclerView under
 * checked_items_rv and a TextView under title_tv. bind is the single place where views are
 * resolved; inflate only creates the tree and forwards it. Ids are searched beneath the given
 * root, so the title_tv id also used in other layouts resolves to this layout's own view.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemClinicFilterFilterslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView checkedItemsRv;

  @NonNull
  public final TextView titleTv;

  private ItemClinicFilterFilterslistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView checkedItemsRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkedItemsRv = checkedItemsRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClinicFilterFilterslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicFilterFilterslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root joins it through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clinic_filter_filterslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicFilterFilterslistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so with both children missing the message names
      // checked_items_rv.
      id = R.id.checked_items_rv;
      RecyclerView checkedItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (checkedItemsRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException here.
      return new ItemClinicFilterFilterslistBinding((LinearLayout) rootView, checkedItemsRv,
          titleTv);
    }
    // Reached only through a break; id names the failed lookup in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
