/*
 * Binds the doctor list item layout item_doctor_list_adapter, whose ConstraintLayout root holds an
 * image, several text views for the name, position, years, workplace, date and prices, a Group and
 * a plain View. The inflate overloads create the layout and then call bind. bind resolves all ten
 * children by id, in the order the fields are declared. A holder comes back only when every lookup
 * succeeds; otherwise a NullPointerException names the first id that is absent.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemDoctorListAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageIv;

  @NonNull
  public final MaterialTextView nameTv;

  @NonNull
  public final MaterialTextView nearestDateTv;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes the visibility of every
   * view it references, and callers can show or hide those views as one.
   */
  @NonNull
  public final Group nearestItemGroup;

  @NonNull
  public final MaterialTextView positionTv;

  @NonNull
  public final MaterialTextView practiceYearsTv;

  @NonNull
  public final MaterialTextView priceTv;

  @NonNull
  public final MaterialTextView priceWithoutDiscountTv;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View strikethrough;

  @NonNull
  public final MaterialTextView workplaceTv;

  private ItemDoctorListAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageIv, @NonNull MaterialTextView nameTv,
      @NonNull MaterialTextView nearestDateTv, @NonNull Group nearestItemGroup,
      @NonNull MaterialTextView positionTv, @NonNull MaterialTextView practiceYearsTv,
      @NonNull MaterialTextView priceTv, @NonNull MaterialTextView priceWithoutDiscountTv,
      @NonNull View strikethrough, @NonNull MaterialTextView workplaceTv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.nameTv = nameTv;
    this.nearestDateTv = nearestDateTv;
    this.nearestItemGroup = nearestItemGroup;
    this.positionTv = positionTv;
    this.practiceYearsTv = practiceYearsTv;
    this.priceTv = priceTv;
    this.priceWithoutDiscountTv = priceWithoutDiscountTv;
    this.strikethrough = strikethrough;
    this.workplaceTv = workplaceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns the item root and not the parent.
    // The parent, when given, only provides LayoutParams.
    View root = inflater.inflate(R.layout.item_doctor_list_adapter, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorListAdapterBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    // Each miss leaves the block with id set to the view that was not found. For example, if the
    // first nine lookups succeed and workplace_tv is absent, the exception names workplace_tv.
    missingId: {
      id = R.id.image_iv;
      ShapeableImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nearest_date_tv;
      MaterialTextView nearestDateTv = ViewBindings.findChildViewById(rootView, id);
      if (nearestDateTv == null) {
        break missingId;
      }

      id = R.id.nearest_item_group;
      // findChildViewById is generic, so the Group type comes from this declaration. A view with
      // this id that is of another class fails here with ClassCastException.
      Group nearestItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (nearestItemGroup == null) {
        break missingId;
      }

      id = R.id.position_tv;
      MaterialTextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.practice_years_tv;
      MaterialTextView practiceYearsTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceYearsTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      MaterialTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.price_without_discount_tv;
      MaterialTextView priceWithoutDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (priceWithoutDiscountTv == null) {
        break missingId;
      }

      id = R.id.strikethrough;
      View strikethrough = ViewBindings.findChildViewById(rootView, id);
      if (strikethrough == null) {
        break missingId;
      }

      id = R.id.workplace_tv;
      MaterialTextView workplaceTv = ViewBindings.findChildViewById(rootView, id);
      if (workplaceTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemDoctorListAdapterBinding((ConstraintLayout) rootView, imageIv, nameTv,
          nearestDateTv, nearestItemGroup, positionTv, practiceYearsTv, priceTv,
          priceWithoutDiscountTv, strikethrough, workplaceTv);
    }
    // The message carries the full resource name, package:id/entry, of the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
