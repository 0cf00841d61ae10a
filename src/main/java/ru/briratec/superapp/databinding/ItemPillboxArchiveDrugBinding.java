/*
 * Gives typed access to the item_pillbox_archive_drug layout: six MaterialTextView fields and one
 * ImageView under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the seven child IDs in field order and either constructs the binding or throws with the
 * first missing ID.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * Typed handles to one drug card of the pillbox archive.
 */
public final class ItemPillboxArchiveDrugBinding implements ViewBinding {
  /**
   * Unlike the children, this field is private; callers reach it only through getRoot, which
   * returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView commentTv;

  @NonNull
  public final MaterialTextView dateRangeTv;

  @NonNull
  public final MaterialTextView daysOfWeekTv;

  @NonNull
  public final MaterialTextView dosageAndReleaseFormTv;

  @NonNull
  public final MaterialTextView drugNameTv;

  @NonNull
  public final MaterialTextView drugTakingTimeTv;

  @NonNull
  public final ImageView releaseFormIv;

  /**
   * Six of the seven child parameters are MaterialTextView, so only the argument order of the
   * positional call in bind keeps commentTv, dateRangeTv and the rest on their own views.
   */
  private ItemPillboxArchiveDrugBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView commentTv, @NonNull MaterialTextView dateRangeTv,
      @NonNull MaterialTextView daysOfWeekTv, @NonNull MaterialTextView dosageAndReleaseFormTv,
      @NonNull MaterialTextView drugNameTv, @NonNull MaterialTextView drugTakingTimeTv,
      @NonNull ImageView releaseFormIv) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.dateRangeTv = dateRangeTv;
    this.daysOfWeekTv = daysOfWeekTv;
    this.dosageAndReleaseFormTv = dosageAndReleaseFormTv;
    this.drugNameTv = drugNameTv;
    this.drugTakingTimeTv = drugTakingTimeTv;
    this.releaseFormIv = releaseFormIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillboxArchiveDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has a root with no parent, so the caller has to add getRoot() to a
    // ViewGroup before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillboxArchiveDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attachment happens once, below, so root never ends up
    // with two parents.
    View root = inflater.inflate(R.layout.item_pillbox_archive_drug, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillboxArchiveDrugBinding bind(@NonNull View rootView) {
    // id starts unassigned. Java's definite-assignment check still passes at the throw, because
    // every break is preceded by an assignment to id.
    int id;
    // Lookups run in field order. A break skips construction and jumps to the throw with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.comment_tv;
      MaterialTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.date_range_tv;
      MaterialTextView dateRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTv == null) {
        break missingId;
      }

      id = R.id.days_of_week_tv;
      MaterialTextView daysOfWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (daysOfWeekTv == null) {
        break missingId;
      }

      // This binding and ItemPillboxAllDrugsBinding both look up dosage_and_release_form_tv. The
      // R.id value is one app-wide int per name, so either layout's view would satisfy the other's
      // lookup.
      id = R.id.dosage_and_release_form_tv;
      MaterialTextView dosageAndReleaseFormTv = ViewBindings.findChildViewById(rootView, id);
      if (dosageAndReleaseFormTv == null) {
        break missingId;
      }

      id = R.id.drug_name_tv;
      MaterialTextView drugNameTv = ViewBindings.findChildViewById(rootView, id);
      if (drugNameTv == null) {
        break missingId;
      }

      id = R.id.drug_taking_time_tv;
      MaterialTextView drugTakingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (drugTakingTimeTv == null) {
        break missingId;
      }

      id = R.id.release_form_iv;
      // This is the last lookup. Reaching the return below means all seven children were found
      // under rootView.
      ImageView releaseFormIv = ViewBindings.findChildViewById(rootView, id);
      if (releaseFormIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPillboxArchiveDrugBinding((ConstraintLayout) rootView, commentTv, dateRangeTv,
          daysOfWeekTv, dosageAndReleaseFormTv, drugNameTv, drugTakingTimeTv, releaseFormIv);
    }
    // For a layout missing only days_of_week_tv, the message ends in id/days_of_week_tv.
    // comment_tv and date_range_tv, looked up earlier, were found, and the four later lookups
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
