/*
 * Binds item_clinic_filter_sort_by_chip, whose root is itself a Chip, so no child lookup is
 * needed. bind casts the root and stores it both as the root and as filterChip, so both fields
 * always point to the same view.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ru.briratec.superapp.R;

public final class ItemClinicFilterSortByChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip filterChip;

  private ItemClinicFilterSortByChipBinding(@NonNull Chip rootView, @NonNull Chip filterChip) {
    this.rootView = rootView;
    this.filterChip = filterChip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClinicFilterSortByChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicFilterSortByChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clinic_filter_sort_by_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicFilterSortByChipBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming rootView, because the annotation does not stop a null
    // argument from a Java caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here.
    Chip filterChip = (Chip) rootView;

    return new ItemClinicFilterSortByChipBinding((Chip) rootView, filterChip);
  }
}
