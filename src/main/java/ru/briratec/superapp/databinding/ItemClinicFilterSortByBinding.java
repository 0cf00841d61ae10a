/*
 * Binds item_clinic_filter_sort_by, a LinearLayout root with a RecyclerView under chip_rv and a
 * TextView under sort_by_title_tv. inflate creates the tree and forwards its root to bind, which
 * finds both children and constructs the binding. If either child is absent, bind throws a
 * NullPointerException naming the missing id instead.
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

public final class ItemClinicFilterSortByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chipRv;

  @NonNull
  public final TextView sortByTitleTv;

  private ItemClinicFilterSortByBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chipRv, @NonNull TextView sortByTitleTv) {
    this.rootView = rootView;
    this.chipRv = chipRv;
    this.sortByTitleTv = sortByTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClinicFilterSortByBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicFilterSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView attaches the root afterwards when requested,
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_clinic_filter_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicFilterSortByBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Searched first, so if chip_rv and sort_by_title_tv are both missing, only chip_rv is
      // reported.
      id = R.id.chip_rv;
      RecyclerView chipRv = ViewBindings.findChildViewById(rootView, id);
      if (chipRv == null) {
        break missingId;
      }

      id = R.id.sort_by_title_tv;
      TextView sortByTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sortByTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemClinicFilterSortByBinding((LinearLayout) rootView, chipRv, sortByTitleTv);
    }
    // The name comes from id, which still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
