/*
 * Holds typed references to the views of the item_light_psp_drugs layout, whose root is a
 * LinearLayout. inflate builds that layout and passes its root to bind. bind finds seven required
 * children, wraps the loading_skeleton child in an ItemLightPspDrugsSkeletonBinding, and returns a
 * binding with every field set. Otherwise it throws NullPointerException naming the first id it
 * could not find. Several of these id names also appear in ItemLightPspDoctorAndDrugsBinding, but
 * each binding searches only under its own root.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemLightPspDrugsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addEditDrugIv;

  @NonNull
  public final MaterialCardView contentCv;

  @NonNull
  public final TextView drugSubtitle;

  @NonNull
  public final TextView drugTitle;

  @NonNull
  public final MaterialTextView drugTitleTv;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * A nested binding over the loading_skeleton child rather than a plain view, so the skeleton's
   * placeholder views are reached through its fields.
   */
  @NonNull
  public final ItemLightPspDrugsSkeletonBinding loadingSkeleton;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private ItemLightPspDrugsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addEditDrugIv, @NonNull MaterialCardView contentCv,
      @NonNull TextView drugSubtitle, @NonNull TextView drugTitle,
      @NonNull MaterialTextView drugTitleTv, @NonNull ErrorUpdateView errorView,
      @NonNull ItemLightPspDrugsSkeletonBinding loadingSkeleton) {
    this.rootView = rootView;
    this.addEditDrugIv = addEditDrugIv;
    this.contentCv = contentCv;
    this.drugSubtitle = drugSubtitle;
    this.drugTitle = drugTitle;
    this.drugTitleTv = drugTitleTv;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a container.
   */
  @NonNull
  public static ItemLightPspDrugsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed with attachToRoot false so the inflater can still derive layout params for
   * the root from it. addView then attaches explicitly, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemLightPspDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_psp_drugs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order add_edit_drug_iv, content_cv, drug_subtitle, drug_title,
   * drug_title_tv, error_view, loading_skeleton, stopping at the first that is missing.
   */
  @NonNull
  public static ItemLightPspDrugsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.add_edit_drug_iv;
      ImageView addEditDrugIv = ViewBindings.findChildViewById(rootView, id);
      if (addEditDrugIv == null) {
        break missingId;
      }

      id = R.id.content_cv;
      MaterialCardView contentCv = ViewBindings.findChildViewById(rootView, id);
      if (contentCv == null) {
        break missingId;
      }

      id = R.id.drug_subtitle;
      TextView drugSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (drugSubtitle == null) {
        break missingId;
      }

      id = R.id.drug_title;
      TextView drugTitle = ViewBindings.findChildViewById(rootView, id);
      if (drugTitle == null) {
        break missingId;
      }

      id = R.id.drug_title_tv;
      MaterialTextView drugTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (drugTitleTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      // This is the last step before construction. A failure inside the nested bind throws with an
      // id from the skeleton layout, even though every outer view was found.
      ItemLightPspDrugsSkeletonBinding binding_loadingSkeleton = ItemLightPspDrugsSkeletonBinding.bind(loadingSkeleton);

      // The LinearLayout cast runs only after all lookups pass. A root of another type throws
      // ClassCastException instead of the missing-id error.
      return new ItemLightPspDrugsBinding((LinearLayout) rootView, addEditDrugIv, contentCv,
          drugSubtitle, drugTitle, drugTitleTv, errorView, binding_loadingSkeleton);
    }
    // id holds the value set just before the break. For example, a missing drug_title produces a
    // message naming drug_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
