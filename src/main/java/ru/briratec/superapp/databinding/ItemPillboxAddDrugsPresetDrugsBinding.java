/*
 * Binds a preset drug item whose whole layout is a single MaterialTextView. bind needs no child
 * lookups; it checks the root for null and casts it.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPillboxAddDrugsPresetDrugsBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView presetTv;

  private ItemPillboxAddDrugsPresetDrugsBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView presetTv) {
    this.rootView = rootView;
    this.presetTv = presetTv;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillboxAddDrugsPresetDrugsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillboxAddDrugsPresetDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pillbox_add_drugs_preset_drugs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillboxAddDrugsPresetDrugsBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root before the cast, so it is
    // checked here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // presetTv is the root itself, so presetTv and getRoot() are one view. The cast throws
    // ClassCastException for other root types.
    MaterialTextView presetTv = (MaterialTextView) rootView;

    return new ItemPillboxAddDrugsPresetDrugsBinding((MaterialTextView) rootView, presetTv);
  }
}
