/*
 * Binds the item_pillbox_main_list_days layout, a ConstraintLayout root holding a RecyclerView for
 * the list of days. inflate creates the tree from the layout and delegates to bind. bind needs the
 * root to be a ConstraintLayout and day_rv to be found below it, and throws otherwise.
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

public final class ItemPillboxMainListDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view; it is public, while rootView is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView dayRv;

  private ItemPillboxMainListDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView dayRv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.dayRv = dayRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillboxMainListDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillboxMainListDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pillbox_main_list_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillboxMainListDaysBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws a ClassCastException even
    // when day_rv is present.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.day_rv;
      RecyclerView dayRv = ViewBindings.findChildViewById(rootView, id);
      if (dayRv == null) {
        break missingId;
      }

      return new ItemPillboxMainListDaysBinding((ConstraintLayout) rootView, containerLayout, dayRv);
    }
    // day_rv is the only child checked, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
