/*
 * Gives typed access to the item_pillbox_all_drugs_drug layout under a ConstraintLayout root:
 * three MaterialTextViews, two ImageViews, two ImageButtons and a constraint Barrier. inflate
 * builds the tree and passes it to bind. bind requires all eight IDs before it constructs the
 * binding and throws on the first that is absent.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * Typed handles to one drug row of a day in the pillbox: name, form, mark controls and the
 * previous and next intake buttons.
 */
public final class ItemPillboxAllDrugsDrugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView drugNameTv;

  /**
   * Barrier is a ConstraintLayout helper that places itself from the views it references. It is
   * still a View with an ID, so bind requires it just like a visible child.
   */
  @NonNull
  public final Barrier markBarrier;

  @NonNull
  public final MaterialTextView markDrugTv;

  @NonNull
  public final ImageView markedDrugIv;

  /**
   * ImageButton extends ImageView. A view with this ID declared as a plain ImageView would
   * therefore fail the cast in bind, while an ImageButton found for markedDrugIv or releaseFormIv
   * would pass.
   */
  @NonNull
  public final ImageButton nextIntakeBtn;

  @NonNull
  public final ImageButton previousIntakeBtn;

  @NonNull
  public final ImageView releaseFormIv;

  @NonNull
  public final MaterialTextView releaseFormNameTv;

  /**
   * markedDrugIv and releaseFormIv are both ImageView, and nextIntakeBtn and previousIntakeBtn are
   * both ImageButton. Swapping either pair at the call in bind would compile and put each button
   * or image behind the wrong field.
   */
  private ItemPillboxAllDrugsDrugBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView drugNameTv, @NonNull Barrier markBarrier,
      @NonNull MaterialTextView markDrugTv, @NonNull ImageView markedDrugIv,
      @NonNull ImageButton nextIntakeBtn, @NonNull ImageButton previousIntakeBtn,
      @NonNull ImageView releaseFormIv, @NonNull MaterialTextView releaseFormNameTv) {
    this.rootView = rootView;
    this.drugNameTv = drugNameTv;
    this.markBarrier = markBarrier;
    this.markDrugTv = markDrugTv;
    this.markedDrugIv = markedDrugIv;
    this.nextIntakeBtn = nextIntakeBtn;
    this.previousIntakeBtn = previousIntakeBtn;
    this.releaseFormIv = releaseFormIv;
    this.releaseFormNameTv = releaseFormNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillboxAllDrugsDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form always passes a null parent and false, so the returned root has no
    // parent and no parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillboxAllDrugsDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attachment happens once, below, so root never ends up
    // with two parents.
    View root = inflater.inflate(R.layout.item_pillbox_all_drugs_drug, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is also public for views that were already inflated, so any check added to inflate is
    // skipped when a caller binds an existing view directly.
    return bind(root);
  }

  @NonNull
  public static ItemPillboxAllDrugsDrugBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A break skips construction and jumps to the throw with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.drug_name_tv;
      MaterialTextView drugNameTv = ViewBindings.findChildViewById(rootView, id);
      if (drugNameTv == null) {
        break missingId;
      }

      id = R.id.mark_barrier;
      // Removing the Barrier from the XML makes bind throw naming mark_barrier, because every
      // field, helper views included, is required.
      Barrier markBarrier = ViewBindings.findChildViewById(rootView, id);
      if (markBarrier == null) {
        break missingId;
      }

      id = R.id.mark_drug_tv;
      MaterialTextView markDrugTv = ViewBindings.findChildViewById(rootView, id);
      if (markDrugTv == null) {
        break missingId;
      }

      id = R.id.marked_drug_iv;
      ImageView markedDrugIv = ViewBindings.findChildViewById(rootView, id);
      if (markedDrugIv == null) {
        break missingId;
      }

      id = R.id.next_intake_btn;
      ImageButton nextIntakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextIntakeBtn == null) {
        break missingId;
      }

      id = R.id.previous_intake_btn;
      ImageButton previousIntakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousIntakeBtn == null) {
        break missingId;
      }

      id = R.id.release_form_iv;
      ImageView releaseFormIv = ViewBindings.findChildViewById(rootView, id);
      if (releaseFormIv == null) {
        break missingId;
      }

      id = R.id.release_form_name_tv;
      MaterialTextView releaseFormNameTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseFormNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPillboxAllDrugsDrugBinding((ConstraintLayout) rootView, drugNameTv,
          markBarrier, markDrugTv, markedDrugIv, nextIntakeBtn, previousIntakeBtn, releaseFormIv,
          releaseFormNameTv);
    }
    // For example, if mark_drug_tv is absent, id was last set to R.id.mark_drug_tv, so the message
    // names it even though drug_name_tv and mark_barrier were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
