/*
 * Wraps the item_medcard_past_event_date layout, whose root is a single MaterialTextView that also
 * serves as dateTv, so bind does no child lookups. The inflate methods build the view and hand it
 * to bind.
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

public final class ItemMedcardPastEventDateBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final MaterialTextView dateTv;

  private ItemMedcardPastEventDateBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView dateTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedcardPastEventDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedcardPastEventDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medcard_past_event_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedcardPastEventDateBinding bind(@NonNull View rootView) {
    // With no child lookup there is no resource id to report, so a null root is rejected by naming
    // the parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialTextView fails at this cast with ClassCastException.
    MaterialTextView dateTv = (MaterialTextView) rootView;

    return new ItemMedcardPastEventDateBinding((MaterialTextView) rootView, dateTv);
  }
}
