/*
 * Binds the item_pillbox_main_list_months layout, a ConstraintLayout root holding a RecyclerView
 * for the months. inflate builds the tree and passes the root to bind. bind casts the root, stores
 * it twice (as the private root and as the public containerLayout), and looks up month_rv,
 * throwing when it is absent.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemPillboxMainListMonthsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself rather than to a separate child, so changes through this field
   * affect what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView monthRv;

  private ItemPillboxMainListMonthsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView monthRv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.monthRv = monthRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillboxMainListMonthsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillboxMainListMonthsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pillbox_main_list_months, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillboxMainListMonthsBinding bind(@NonNull View rootView) {
    // This cast comes before the lookup, so a wrong root type throws a ClassCastException before
    // month_rv is ever searched for.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.month_rv;
      RecyclerView monthRv = ViewBindings.findChildViewById(rootView, id);
      if (monthRv == null) {
        break missingId;
      }

      return new ItemPillboxMainListMonthsBinding((ConstraintLayout) rootView, containerLayout,
          monthRv);
    }
    // Only month_rv can be missing at this point, so the exception always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
