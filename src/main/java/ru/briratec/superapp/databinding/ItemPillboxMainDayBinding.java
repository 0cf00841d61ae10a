/*
 * Binds the item_pillbox_main_day layout, whose ConstraintLayout root holds two text views for the
 * day's date and name. inflate builds the tree and passes its root to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one missing, so a constructed
 * instance always has both fields set.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemPillboxMainDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayDateTv;

  @NonNull
  public final TextView dayNameTv;

  private ItemPillboxMainDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayDateTv, @NonNull TextView dayNameTv) {
    this.rootView = rootView;
    this.dayDateTv = dayDateTv;
    this.dayNameTv = dayNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillboxMainDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillboxMainDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pillbox_main_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillboxMainDayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.day_date_tv;
      TextView dayDateTv = ViewBindings.findChildViewById(rootView, id);
      if (dayDateTv == null) {
        break missingId;
      }

      id = R.id.day_name_tv;
      TextView dayNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dayNameTv == null) {
        break missingId;
      }

      return new ItemPillboxMainDayBinding((ConstraintLayout) rootView, dayDateTv, dayNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
