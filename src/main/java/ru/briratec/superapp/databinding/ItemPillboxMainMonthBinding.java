/*
 * Binds the item_pillbox_main_month layout: a FrameLayout root with one text view for the month.
 * inflate creates the tree and hands it to bind. bind throws a NullPointerException naming
 * month_tv when that child is absent.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemPillboxMainMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView monthTv;

  private ItemPillboxMainMonthBinding(@NonNull FrameLayout rootView, @NonNull TextView monthTv) {
    this.rootView = rootView;
    this.monthTv = monthTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillboxMainMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a null parent throws at addView; otherwise the parent only shapes the
   * root's layout parameters.
   */
  @NonNull
  public static ItemPillboxMainMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pillbox_main_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillboxMainMonthBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // month_tv is searched for among the root's children and their descendants, not in the root
      // itself. A root that is not a FrameLayout fails the cast below.
      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      return new ItemPillboxMainMonthBinding((FrameLayout) rootView, monthTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
