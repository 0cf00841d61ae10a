/*
 * Binds item_clinic_network_filters_adapter: a LinearLayout root with a RecyclerView under
 * checked_items_rv and a TextView under title_tv. These are the same ids as in
 * ItemClinicFilterFilterslistBinding, but this class inflates its own layout, so the two bindings
 * never share views. inflate creates the tree and forwards it to bind. bind resolves both children
 * or throws, naming the first one missing.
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

public final class ItemClinicNetworkFiltersAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView checkedItemsRv;

  @NonNull
  public final TextView titleTv;

  private ItemClinicNetworkFiltersAdapterBinding(@NonNull LinearLayout rootView,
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
  public static ItemClinicNetworkFiltersAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicNetworkFiltersAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_clinic_network_filters_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicNetworkFiltersAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so with both children missing the message names checked_items_rv.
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

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ItemClinicNetworkFiltersAdapterBinding((LinearLayout) rootView, checkedItemsRv,
          titleTv);
    }
    // id still holds the failed lookup, which getResourceName turns into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
