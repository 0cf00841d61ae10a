/*
 * Gives typed access to the eight child views of the item_pillbox_add_drugs_time_and_number
 * layout: two TextInputLayout and TextInputEditText pairs, two MaterialTextViews and two
 * ImageButtons under a ConstraintLayout root. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by ID and either returns a fully filled binding or throws,
 * naming the first ID it could not find. The constructor is private, so bind is the only way an
 * instance is created.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * Typed handles to one intake row of the add-drug form: the time field and the number of
 * drugs with its minus and plus buttons.
 */
public final class ItemPillboxAddDrugsTimeAndNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton numberOfDrugsAdd;

  @NonNull
  public final TextInputEditText numberOfDrugsEt;

  @NonNull
  public final ImageButton numberOfDrugsRemove;

  @NonNull
  public final TextInputLayout numberOfDrugsTil;

  @NonNull
  public final MaterialTextView numberOfDrugsTv;

  @NonNull
  public final TextInputEditText receptionTimeEt;

  @NonNull
  public final TextInputLayout receptionTimeTil;

  @NonNull
  public final MaterialTextView receptionTimeTv;

  /**
   * Only bind calls this, and only after all eight lookups have returned non-null, so each public
   * field is assigned exactly once and none of them is ever null.
   */
  private ItemPillboxAddDrugsTimeAndNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton numberOfDrugsAdd, @NonNull TextInputEditText numberOfDrugsEt,
      @NonNull ImageButton numberOfDrugsRemove, @NonNull TextInputLayout numberOfDrugsTil,
      @NonNull MaterialTextView numberOfDrugsTv, @NonNull TextInputEditText receptionTimeEt,
      @NonNull TextInputLayout receptionTimeTil, @NonNull MaterialTextView receptionTimeTv) {
    this.rootView = rootView;
    this.numberOfDrugsAdd = numberOfDrugsAdd;
    this.numberOfDrugsEt = numberOfDrugsEt;
    this.numberOfDrugsRemove = numberOfDrugsRemove;
    this.numberOfDrugsTil = numberOfDrugsTil;
    this.numberOfDrugsTv = numberOfDrugsTv;
    this.receptionTimeEt = receptionTimeEt;
    this.receptionTimeTil = receptionTimeTil;
    this.receptionTimeTv = receptionTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received as rootView; the covariant return type narrows
    // ViewBinding's View to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemPillboxAddDrugsTimeAndNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes in the XML are dropped until some parent assigns params when it adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillboxAddDrugsTimeAndNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attachment happens once, below, so root never ends up
    // with two parents.
    View root = inflater.inflate(R.layout.item_pillbox_add_drugs_time_and_number, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if attachToParent is true and a child is missing, root is
    // already inside parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemPillboxAddDrugsTimeAndNumberBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is reassigned before each findChildViewById, so
    // the throw after the block reports the view that failed.
    int id;
    // Lookups run in field order. A break skips construction and jumps to the throw with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.number_of_drugs_add;
      // findChildViewById searches only the children of rootView and their subtrees, never
      // rootView itself, and returns null when rootView is not a ViewGroup. A non-ViewGroup root
      // therefore fails here as a missing number_of_drugs_add rather than at the ConstraintLayout
      // cast.
      ImageButton numberOfDrugsAdd = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDrugsAdd == null) {
        break missingId;
      }

      id = R.id.number_of_drugs_et;
      // The generic result is cast to the declared type at this assignment. If a view with ID
      // number_of_drugs_et exists but is not a TextInputEditText, a ClassCastException is thrown
      // here instead of the missing-ID NullPointerException.
      TextInputEditText numberOfDrugsEt = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDrugsEt == null) {
        break missingId;
      }

      id = R.id.number_of_drugs_remove;
      ImageButton numberOfDrugsRemove = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDrugsRemove == null) {
        break missingId;
      }

      id = R.id.number_of_drugs_til;
      TextInputLayout numberOfDrugsTil = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDrugsTil == null) {
        break missingId;
      }

      id = R.id.number_of_drugs_tv;
      MaterialTextView numberOfDrugsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDrugsTv == null) {
        break missingId;
      }

      id = R.id.reception_time_et;
      TextInputEditText receptionTimeEt = ViewBindings.findChildViewById(rootView, id);
      if (receptionTimeEt == null) {
        break missingId;
      }

      id = R.id.reception_time_til;
      TextInputLayout receptionTimeTil = ViewBindings.findChildViewById(rootView, id);
      if (receptionTimeTil == null) {
        break missingId;
      }

      id = R.id.reception_time_tv;
      MaterialTextView receptionTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (receptionTimeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPillboxAddDrugsTimeAndNumberBinding((ConstraintLayout) rootView,
          numberOfDrugsAdd, numberOfDrugsEt, numberOfDrugsRemove, numberOfDrugsTil, numberOfDrugsTv,
          receptionTimeEt, receptionTimeTil, receptionTimeTv);
    }
    // getResourceName returns package:type/entry. For example, a layout that has
    // number_of_drugs_add but lacks number_of_drugs_et gives a message ending in
    // id/number_of_drugs_et, and any later missing views are never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
