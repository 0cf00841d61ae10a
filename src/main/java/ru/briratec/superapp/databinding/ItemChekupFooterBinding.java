/*
 * Binds the item_chekup_footer layout to typed fields. The root is a ConstraintLayout holding a
 * title, a description and four rows, each a number TextView paired with a text TextView. Callers
 * either go through inflate, which creates the view tree and hands its root to bind, or call bind
 * on a view they already have. bind resolves every child once, so later code reads the public
 * fields instead of repeating id lookups. Any absent child stops construction with an exception
 * naming its id.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemChekupFooterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView firstItemTextTv;

  @NonNull
  public final TextView firstNumTv;

  @NonNull
  public final TextView fourthItemTextTv;

  @NonNull
  public final TextView fourthNumTv;

  @NonNull
  public final TextView secondItemTextTv;

  @NonNull
  public final TextView secondNumTv;

  @NonNull
  public final TextView thirdItemTextTv;

  @NonNull
  public final TextView thirdNumTv;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Private, so every instance comes from bind, and bind calls it only after all ten children were
   * found.
   */
  private ItemChekupFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTv, @NonNull TextView firstItemTextTv,
      @NonNull TextView firstNumTv, @NonNull TextView fourthItemTextTv,
      @NonNull TextView fourthNumTv, @NonNull TextView secondItemTextTv,
      @NonNull TextView secondNumTv, @NonNull TextView thirdItemTextTv,
      @NonNull TextView thirdNumTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.firstItemTextTv = firstItemTextTv;
    this.firstNumTv = firstNumTv;
    this.fourthItemTextTv = fourthItemTextTv;
    this.fourthNumTv = fourthNumTv;
    this.secondItemTextTv = secondItemTextTv;
    this.secondNumTv = secondNumTv;
    this.thirdItemTextTv = thirdItemTextTv;
    this.thirdNumTv = thirdNumTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChekupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params from a container, and the root is
    // returned detached for the caller to add somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChekupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit that parent, while attaching is left to the addView step. A null parent is accepted
    // here, but attachToParent set to true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_chekup_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChekupFooterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several views are missing the message names the
    // earliest one. For example, with first_num_tv and title_tv both absent, description_tv and
    // first_item_text_tv are found, the break happens at first_num_tv, and title_tv is never
    // checked.
    missingId: {
      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.first_item_text_tv;
      TextView firstItemTextTv = ViewBindings.findChildViewById(rootView, id);
      if (firstItemTextTv == null) {
        break missingId;
      }

      id = R.id.first_num_tv;
      TextView firstNumTv = ViewBindings.findChildViewById(rootView, id);
      if (firstNumTv == null) {
        break missingId;
      }

      id = R.id.fourth_item_text_tv;
      TextView fourthItemTextTv = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemTextTv == null) {
        break missingId;
      }

      id = R.id.fourth_num_tv;
      TextView fourthNumTv = ViewBindings.findChildViewById(rootView, id);
      if (fourthNumTv == null) {
        break missingId;
      }

      id = R.id.second_item_text_tv;
      TextView secondItemTextTv = ViewBindings.findChildViewById(rootView, id);
      if (secondItemTextTv == null) {
        break missingId;
      }

      id = R.id.second_num_tv;
      TextView secondNumTv = ViewBindings.findChildViewById(rootView, id);
      if (secondNumTv == null) {
        break missingId;
      }

      id = R.id.third_item_text_tv;
      TextView thirdItemTextTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemTextTv == null) {
        break missingId;
      }

      id = R.id.third_num_tv;
      TextView thirdNumTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // The title is typed MaterialTextView, unlike the other children, so the view under title_tv
      // must be a MaterialTextView or this assignment throws ClassCastException.
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new ItemChekupFooterBinding((ConstraintLayout) rootView, descriptionTv,
          firstItemTextTv, firstNumTv, fourthItemTextTv, fourthNumTv, secondItemTextTv,
          secondNumTv, thirdItemTextTv, thirdNumTv, titleTv);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
