/*
 * Binds a list item layout whose root is its one text view. inflate inflates the layout and hands
 * the root to bind, which reuses that same object for both fields instead of looking anything up.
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

/**
 * The layout is a single MaterialTextView, so rootView and formTimeTv are the same view object.
 */
public final class ItemPillboxAllDrugsTimeBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView formTimeTv;

  private ItemPillboxAllDrugsTimeBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView formTimeTv) {
    this.rootView = rootView;
    this.formTimeTv = formTimeTv;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillboxAllDrugsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillboxAllDrugsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_pillbox_all_drugs_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillboxAllDrugsTimeBinding bind(@NonNull View rootView) {
    // In Java a cast of null succeeds, so without this check a null root would yield a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialTextView. There is no missing-ID path in
    // this class.
    MaterialTextView formTimeTv = (MaterialTextView) rootView;

    // Both arguments are one object, so getRoot() and formTimeTv refer to the same view.
    return new ItemPillboxAllDrugsTimeBinding((MaterialTextView) rootView, formTimeTv);
  }
}
