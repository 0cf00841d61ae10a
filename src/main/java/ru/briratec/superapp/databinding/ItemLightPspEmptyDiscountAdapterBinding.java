/*
 * Holds typed references to the three text views of the item_light_psp_empty_discount_adapter
 * layout, whose root is a CardView. Both inflate overloads create the layout and pass its root to
 * bind. bind finds discount_sum_tv, empty_discount_description_tv and empty_discount_title_tv in
 * that order and returns a binding holding them. It throws NullPointerException naming the first
 * id it cannot find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemLightPspEmptyDiscountAdapterBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CardView; getRoot returns this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView discountSumTv;

  @NonNull
  public final TextView emptyDiscountDescriptionTv;

  @NonNull
  public final TextView emptyDiscountTitleTv;

  /**
   * Private, so every instance comes from bind with all three text views present.
   */
  private ItemLightPspEmptyDiscountAdapterBinding(@NonNull CardView rootView,
      @NonNull TextView discountSumTv, @NonNull TextView emptyDiscountDescriptionTv,
      @NonNull TextView emptyDiscountTitleTv) {
    this.rootView = rootView;
    this.discountSumTv = discountSumTv;
    this.emptyDiscountDescriptionTv = emptyDiscountDescriptionTv;
    this.emptyDiscountTitleTv = emptyDiscountTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root element's layout_ attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ItemLightPspEmptyDiscountAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater build layout params for the root while attachment is done here by
   * addView. So parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemLightPspEmptyDiscountAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_psp_empty_discount_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both discount_sum_tv and empty_discount_title_tv are missing, the exception names
   * discount_sum_tv, since it is checked first.
   */
  @NonNull
  public static ItemLightPspEmptyDiscountAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.discount_sum_tv;
      TextView discountSumTv = ViewBindings.findChildViewById(rootView, id);
      if (discountSumTv == null) {
        break missingId;
      }

      id = R.id.empty_discount_description_tv;
      TextView emptyDiscountDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDiscountDescriptionTv == null) {
        break missingId;
      }

      id = R.id.empty_discount_title_tv;
      TextView emptyDiscountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDiscountTitleTv == null) {
        break missingId;
      }

      // The CardView cast runs only after all three lookups succeed. A root of another type throws
      // ClassCastException.
      return new ItemLightPspEmptyDiscountAdapterBinding((CardView) rootView, discountSumTv,
          emptyDiscountDescriptionTv, emptyDiscountTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
