/*
 * Binds item_medcard_filter_switch, a ConstraintLayout root holding a bottom divider, a filter
 * name text and a SwitchMaterial. bind checks the three children by id, throws naming the first
 * missing one, then exposes the root twice, through getRoot and as the public rootLayout field.
 * inflate delegates to bind after inflating.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemMedcardFilterSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialTextView filterNameTv;

  @NonNull
  public final SwitchMaterial filterSwitch;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemMedcardFilterSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull MaterialTextView filterNameTv,
      @NonNull SwitchMaterial filterSwitch, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.filterNameTv = filterNameTv;
    this.filterSwitch = filterSwitch;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedcardFilterSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedcardFilterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives the inflated root its layout params; the root is added to parent
    // below just when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medcard_filter_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedcardFilterSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // If filter_name_tv is absent, bottom_divider has already passed and id now holds
      // R.id.filter_name_tv, so the thrown message names it and filter_switch is not checked.
      id = R.id.filter_name_tv;
      MaterialTextView filterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (filterNameTv == null) {
        break missingId;
      }

      id = R.id.filter_switch;
      SwitchMaterial filterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterSwitch == null) {
        break missingId;
      }

      // rootLayout is the root view itself, not a looked-up child, so rootLayout and getRoot
      // return the same object; this cast runs after the three lookups, so a wrong root type shows
      // up as ClassCastException just when all children exist.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemMedcardFilterSwitchBinding((ConstraintLayout) rootView, bottomDivider,
          filterNameTv, filterSwitch, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
