/*
 * Binds a day chip layout whose root is a MaterialCardView containing one text view. The inflate
 * overloads delegate to bind, which finds that text view by id. bind throws if the text view is
 * missing.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPillboxAddDrugsDaysBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView dayTv;

  private ItemPillboxAddDrugsDaysBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView dayTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillboxAddDrugsDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillboxAddDrugsDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pillbox_add_drugs_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillboxAddDrugsDaysBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup of day_tv searches beneath the root. If it is missing, the break leads to
    // an exception named after day_tv.
    missingId: {
      id = R.id.day_tv;
      MaterialTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemPillboxAddDrugsDaysBinding((MaterialCardView) rootView, dayTv);
    }
    // Reached only when day_tv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
