/*
 * Binds the item_light_psp_single_discount_adapter layout, whose root is a CardView, to six typed
 * fields: a constraint Barrier, a MaterialButton, text views for date, name and sum, and an image
 * view. Both inflate overloads end in bind, which looks up the six children by id in a fixed
 * order. It builds the object only when all six exist, so no public field is null on a built
 * instance. A missing child stops binding with a NullPointerException that names its resource id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.briratec.superapp.R;

public final class ItemLightPspSingleDiscountAdapterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to CardView, so the layout root must be one.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Required like the other children even though it only places other views: a layout without a
   * view of this id fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton discountBt;

  @NonNull
  public final TextView discountDateTv;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final TextView discountNameTv;

  @NonNull
  public final TextView discountSumTv;

  private ItemLightPspSingleDiscountAdapterBinding(@NonNull CardView rootView,
      @NonNull Barrier barrier, @NonNull MaterialButton discountBt,
      @NonNull TextView discountDateTv, @NonNull ImageView discountImage,
      @NonNull TextView discountNameTv, @NonNull TextView discountSumTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.discountBt = discountBt;
    this.discountDateTv = discountDateTv;
    this.discountImage = discountImage;
    this.discountNameTv = discountNameTv;
    this.discountSumTv = discountSumTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspSingleDiscountAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card comes back detached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspSingleDiscountAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view. The view is added by hand below only when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_light_psp_single_discount_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspSingleDiscountAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is barrier, discount_bt, discount_date_tv, discount_image,
    // discount_name_tv, discount_sum_tv. The id variable always holds the id being checked. For
    // example, if discount_image and discount_sum_tv are both absent, the exception names
    // discount_image.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.discount_bt;
      MaterialButton discountBt = ViewBindings.findChildViewById(rootView, id);
      if (discountBt == null) {
        break missingId;
      }

      id = R.id.discount_date_tv;
      TextView discountDateTv = ViewBindings.findChildViewById(rootView, id);
      if (discountDateTv == null) {
        break missingId;
      }

      id = R.id.discount_image;
      ImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.discount_name_tv;
      TextView discountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (discountNameTv == null) {
        break missingId;
      }

      id = R.id.discount_sum_tv;
      TextView discountSumTv = ViewBindings.findChildViewById(rootView, id);
      if (discountSumTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast to CardView comes last, so a missing
      // child is reported before a wrong root type.
      return new ItemLightPspSingleDiscountAdapterBinding((CardView) rootView, barrier,
          discountBt, discountDateTv, discountImage, discountNameTv, discountSumTv);
    }
    // Converts the numeric id into its resource name, in the form package:id/discount_bt, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
