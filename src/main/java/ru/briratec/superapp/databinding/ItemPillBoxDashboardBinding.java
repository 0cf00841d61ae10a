/*
 * Binds the pill-box dashboard layout, a ConstraintLayout that holds text views, an image, a
 * button, a divider, a RecyclerView and a nested ConstraintLayout. The inflate overloads create
 * the hierarchy, add it to the parent only when asked to, and delegate to bind. bind finds all ten
 * children by id in declaration order. Only when every lookup succeeds does it call the private
 * constructor, so callers can use each field without null checks.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPillBoxDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronIv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton fillPillBoxDayBt;

  @NonNull
  public final MaterialTextView filledStatusTv;

  @NonNull
  public final MaterialTextView moreTv;

  /**
   * pillBoxDaysFullTv is typed as a plain TextView, while the other text fields are
   * MaterialTextView. Its layout entry must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView pillBoxDaysFullTv;

  @NonNull
  public final RecyclerView pillBoxRv;

  /**
   * schemesGroup is found by id among the root's descendants. It is a separate ConstraintLayout
   * from the root view.
   */
  @NonNull
  public final ConstraintLayout schemesGroup;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemPillBoxDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronIv, @NonNull MaterialTextView descriptionTv,
      @NonNull View dividerView, @NonNull MaterialButton fillPillBoxDayBt,
      @NonNull MaterialTextView filledStatusTv, @NonNull MaterialTextView moreTv,
      @NonNull TextView pillBoxDaysFullTv, @NonNull RecyclerView pillBoxRv,
      @NonNull ConstraintLayout schemesGroup, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.chevronIv = chevronIv;
    this.descriptionTv = descriptionTv;
    this.dividerView = dividerView;
    this.fillPillBoxDayBt = fillPillBoxDayBt;
    this.filledStatusTv = filledStatusTv;
    this.moreTv = moreTv;
    this.pillBoxDaysFullTv = pillBoxDaysFullTv;
    this.pillBoxRv = pillBoxRv;
    this.schemesGroup = schemesGroup;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillBoxDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillBoxDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added to the parent below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pill_box_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillBoxDashboardBinding bind(@NonNull View rootView) {
    int id;
    // There are ten lookups, run from chevron_iv to title_tv. Each one first stores its id, so a
    // break reports the child that failed; for example, a layout without more_tv stops at the
    // sixth lookup and never searches for pill_box_days_full_tv, pill_box_rv, schemes_group or
    // title_tv.
    missingId: {
      id = R.id.chevron_iv;
      ImageView chevronIv = ViewBindings.findChildViewById(rootView, id);
      if (chevronIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fill_pill_box_day_bt;
      MaterialButton fillPillBoxDayBt = ViewBindings.findChildViewById(rootView, id);
      if (fillPillBoxDayBt == null) {
        break missingId;
      }

      id = R.id.filled_status_tv;
      MaterialTextView filledStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (filledStatusTv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      MaterialTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.pill_box_days_full_tv;
      TextView pillBoxDaysFullTv = ViewBindings.findChildViewById(rootView, id);
      if (pillBoxDaysFullTv == null) {
        break missingId;
      }

      id = R.id.pill_box_rv;
      RecyclerView pillBoxRv = ViewBindings.findChildViewById(rootView, id);
      if (pillBoxRv == null) {
        break missingId;
      }

      id = R.id.schemes_group;
      ConstraintLayout schemesGroup = ViewBindings.findChildViewById(rootView, id);
      if (schemesGroup == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPillBoxDashboardBinding((ConstraintLayout) rootView, chevronIv, descriptionTv,
          dividerView, fillPillBoxDayBt, filledStatusTv, moreTv, pillBoxDaysFullTv, pillBoxRv,
          schemesGroup, titleTv);
    }
    // This is reached only through a break, so id holds the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
