/*
 * Binds a title item whose whole layout is a single MaterialTextView, so no child lookup is done
 * and the root doubles as the title field.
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

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemTitleBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find, the only checks are the explicit null test and the cast; a root of
   * any other view type throws ClassCastException.
   */
  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleTv and rootView end up as the same object, so getRoot() and titleTv are
    // interchangeable.
    MaterialTextView titleTv = (MaterialTextView) rootView;

    return new ItemTitleBinding((MaterialTextView) rootView, titleTv);
  }
}
