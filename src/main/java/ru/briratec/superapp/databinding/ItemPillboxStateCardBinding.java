/*
 * Wraps the views of the item_pillbox_state_card layout as typed public fields. It has the same
 * shape as the pillbox card binding but without the description and "more" views. The inflate
 * methods build the tree and call bind. bind looks up each child by id in a fixed order and binds
 * the included loading skeleton through ItemPillboxStateCardSkeletonBinding. Only after all
 * lookups succeed does it call the private constructor, so no instance lacks a child view.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemPillboxStateCardBinding implements ViewBinding {
  /**
   * The LinearLayout root, reached only through getRoot; bind requires the given view to be of
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView addPillsStatusTv;

  @NonNull
  public final ImageView backgroundPillboxCard;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * Holds the skeleton's binding, whose root is a ShimmerFrameLayout, rather than the raw included
   * view.
   */
  @NonNull
  public final ItemPillboxStateCardSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialTextView nextIntakeTv;

  @NonNull
  public final MaterialButton openAddDrugBt;

  @NonNull
  public final MaterialCardView pillboxCv;

  @NonNull
  public final Barrier statusTextBarrier;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialTextView todayStatusTv;

  /**
   * Private, so instances are created only by bind once every lookup has found its view.
   */
  private ItemPillboxStateCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView addPillsStatusTv, @NonNull ImageView backgroundPillboxCard,
      @NonNull ErrorUpdateView errorView,
      @NonNull ItemPillboxStateCardSkeletonBinding loadingSkeleton,
      @NonNull MaterialTextView nextIntakeTv, @NonNull MaterialButton openAddDrugBt,
      @NonNull MaterialCardView pillboxCv, @NonNull Barrier statusTextBarrier,
      @NonNull MaterialTextView titleTv, @NonNull MaterialTextView todayStatusTv) {
    this.rootView = rootView;
    this.addPillsStatusTv = addPillsStatusTv;
    this.backgroundPillboxCard = backgroundPillboxCard;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
    this.nextIntakeTv = nextIntakeTv;
    this.openAddDrugBt = openAddDrugBt;
    this.pillboxCv = pillboxCv;
    this.statusTextBarrier = statusTextBarrier;
    this.titleTv = titleTv;
    this.todayStatusTv = todayStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillboxStateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillboxStateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from the parent
    // without attaching it, and keeps the returned view the layout's root. A true attachToParent
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_pillbox_state_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillboxStateCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.add_pills_status_tv;
      MaterialTextView addPillsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (addPillsStatusTv == null) {
        break missingId;
      }

      id = R.id.background_pillbox_card;
      ImageView backgroundPillboxCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPillboxCard == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      // Found as a plain View and passed on only after the null check.
      // ItemPillboxStateCardSkeletonBinding.bind then casts it to ShimmerFrameLayout, so an
      // included view of another type throws a ClassCastException from there.
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      ItemPillboxStateCardSkeletonBinding binding_loadingSkeleton = ItemPillboxStateCardSkeletonBinding.bind(loadingSkeleton);

      id = R.id.next_intake_tv;
      MaterialTextView nextIntakeTv = ViewBindings.findChildViewById(rootView, id);
      if (nextIntakeTv == null) {
        break missingId;
      }

      id = R.id.open_add_drug_bt;
      MaterialButton openAddDrugBt = ViewBindings.findChildViewById(rootView, id);
      if (openAddDrugBt == null) {
        break missingId;
      }

      id = R.id.pillbox_cv;
      MaterialCardView pillboxCv = ViewBindings.findChildViewById(rootView, id);
      if (pillboxCv == null) {
        break missingId;
      }

      id = R.id.status_text_barrier;
      Barrier statusTextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (statusTextBarrier == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.today_status_tv;
      MaterialTextView todayStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (todayStatusTv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the root is another type, even
      // though every child was found.
      return new ItemPillboxStateCardBinding((LinearLayout) rootView, addPillsStatusTv,
          backgroundPillboxCard, errorView, binding_loadingSkeleton, nextIntakeTv, openAddDrugBt,
          pillboxCv, statusTextBarrier, titleTv, todayStatusTv);
    }
    // id keeps the value set just before the break, so the full resource name in the message
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
