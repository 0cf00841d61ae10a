/*
 * Wraps the views of the item_pillbox_card layout so callers reach each child through a typed
 * public field instead of looking it up by id. The two inflate methods build the view tree from
 * the layout and hand its root to bind. bind looks up every required child by id, binds the nested
 * loading skeleton through its own binding class, and only then calls the private constructor. A
 * missing child makes bind throw rather than leave a null field, so a constructed instance never
 * lacks one of its child views.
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

public final class ItemPillboxCardBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the inflated layout, kept private and exposed through getRoot;
   * bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView addPillsStatusTv;

  @NonNull
  public final ImageView backgroundPillboxCard;

  @NonNull
  public final LinearLayout descriptionLl;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * A binding for the included skeleton layout rather than a plain view, so the skeleton's own
   * children are reached through this object.
   */
  @NonNull
  public final ItemLightPspPillboxSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialTextView moreTv;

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
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemPillboxCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView addPillsStatusTv, @NonNull ImageView backgroundPillboxCard,
      @NonNull LinearLayout descriptionLl, @NonNull MaterialTextView descriptionTv,
      @NonNull ErrorUpdateView errorView, @NonNull ItemLightPspPillboxSkeletonBinding loadingSkeleton,
      @NonNull MaterialTextView moreTv, @NonNull MaterialTextView nextIntakeTv,
      @NonNull MaterialButton openAddDrugBt, @NonNull MaterialCardView pillboxCv,
      @NonNull Barrier statusTextBarrier, @NonNull MaterialTextView titleTv,
      @NonNull MaterialTextView todayStatusTv) {
    this.rootView = rootView;
    this.addPillsStatusTv = addPillsStatusTv;
    this.backgroundPillboxCard = backgroundPillboxCard;
    this.descriptionLl = descriptionLl;
    this.descriptionTv = descriptionTv;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
    this.moreTv = moreTv;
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

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemPillboxCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ItemPillboxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for the
    // root from it, while the returned view stays the layout's own root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_pillbox_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order and the first absent one ends the search. For example,
   * if both description_tv and more_tv are missing, only description_tv is named in the exception.
   * The root must be a LinearLayout or the final cast throws a ClassCastException.
   */
  @NonNull
  public static ItemPillboxCardBinding bind(@NonNull View rootView) {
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

      id = R.id.description_ll;
      LinearLayout descriptionLl = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLl == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      // Taken as a plain View because the skeleton is bound through its own class; the null check
      // runs first, so that class's bind is never given a missing view.
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      ItemLightPspPillboxSkeletonBinding binding_loadingSkeleton = ItemLightPspPillboxSkeletonBinding.bind(loadingSkeleton);

      id = R.id.more_tv;
      MaterialTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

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

      // Reached only when every lookup above returned a view.
      return new ItemPillboxCardBinding((LinearLayout) rootView, addPillsStatusTv,
          backgroundPillboxCard, descriptionLl, descriptionTv, errorView, binding_loadingSkeleton,
          moreTv, nextIntakeTv, openAddDrugBt, pillboxCv, statusTextBarrier, titleTv,
          todayStatusTv);
    }
    // id still holds the last value assigned before the break, so the message names the missing
    // child by its full resource name, with package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
