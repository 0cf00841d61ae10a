/*
 * Binds a day cell layout with a ConstraintLayout root, a card, and two text views for the day
 * number and the weekday name. Inflation goes through bind, which resolves the three children by
 * id in order. If any child is missing, bind throws with that child's resource name instead of
 * building the binding.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPillBoxPspDasboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView dayNumberCv;

  @NonNull
  public final MaterialTextView dayNumberTv;

  @NonNull
  public final MaterialTextView dayOfWeekNameTv;

  private ItemPillBoxPspDasboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dayNumberCv, @NonNull MaterialTextView dayNumberTv,
      @NonNull MaterialTextView dayOfWeekNameTv) {
    this.rootView = rootView;
    this.dayNumberCv = dayNumberCv;
    this.dayNumberTv = dayNumberTv;
    this.dayOfWeekNameTv = dayOfWeekNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillBoxPspDasboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillBoxPspDasboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the item root is returned, while parent, if given,
    // still provides layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pill_box_psp_dasboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillBoxPspDasboardBinding bind(@NonNull View rootView) {
    int id;
    // The children are looked up in the order day_number_cv, day_number_tv, day_of_week_name_tv.
    // The first null result jumps past the constructor with id still set to that child's id.
    missingId: {
      id = R.id.day_number_cv;
      CardView dayNumberCv = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberCv == null) {
        break missingId;
      }

      id = R.id.day_number_tv;
      MaterialTextView dayNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberTv == null) {
        break missingId;
      }

      id = R.id.day_of_week_name_tv;
      MaterialTextView dayOfWeekNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPillBoxPspDasboardBinding((ConstraintLayout) rootView, dayNumberCv,
          dayNumberTv, dayOfWeekNameTv);
    }
    // Converting the id to its resource name makes the message say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
