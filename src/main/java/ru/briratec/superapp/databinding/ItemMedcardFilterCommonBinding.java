/*
 * Binds item_medcard_filter_common, a LinearLayout root with an arrow image, a divider, a header
 * layout, a RecyclerView of items and a title text among the views under it. inflate builds the
 * view tree and hands it to bind, which checks all five views by id, throws naming the first one
 * absent, and otherwise builds the binding. The root is kept privately and returned by getRoot.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemMedcardFilterCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIv;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemMedcardFilterCommonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowIv, @NonNull View divider,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView itemsRv,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.itemsRv = itemsRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedcardFilterCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedcardFilterCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params during inflation; attaching is done by the
    // addView below, and just when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medcard_filter_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedcardFilterCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The five lookups run in field order and stop at the first null. Example: if header_layout
    // and items_rv are both absent, arrow_iv and divider pass, id becomes R.id.header_layout and
    // the break reports that name; items_rv is never checked.
    missingId: {
      id = R.id.arrow_iv;
      AppCompatImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.items_rv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast comes after the lookups, so a root of
      // another type fails with ClassCastException just when all five views were found.
      return new ItemMedcardFilterCommonBinding((LinearLayout) rootView, arrowIv, divider,
          headerLayout, itemsRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
