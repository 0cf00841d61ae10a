package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.checkup.view.GroupElementsView;

/** A view binding for item_checkup_group.xml */
public final class ItemCheckupGroupBinding implements ViewBinding {
  /**
   * The root is also the only bound view, so rootView and groupView always refer to the same
   * GroupElementsView.
   */
  @NonNull
  private final GroupElementsView rootView;

  @NonNull
  public final GroupElementsView groupView;

  private ItemCheckupGroupBinding(@NonNull GroupElementsView rootView,
      @NonNull GroupElementsView groupView) {
    this.rootView = rootView;
    this.groupView = groupView;
  }

  @Override
  @NonNull
  public GroupElementsView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view binding from the given {@code inflater}.
   *
   * @param inflater The inflater used to inflate the binding layout
   * @return A new view binding to manage item_checkup_group.xml
   */
  @NonNull
  public static ItemCheckupGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding from the given {@code inflater}.
   *
   * @param inflater The inflater used to inflate the binding layout
   * @return A new view binding to manage item_checkup_group.xml
   */
  @NonNull
  public static ItemCheckupGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_checkup_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View from your inflated binding view item_checkup_group.xml to an instance
   * of this class.
   *
   * @param rootView root view from your inflated binding view item_checkup_group.xml
   * @return A new view binding 
   */
  @NonNull
  public static ItemCheckupGroupBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass both casts and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done. The inflated root itself must be a GroupElementsView, otherwise
    // ClassCastException.
    GroupElementsView groupView = (GroupElementsView) rootView;
    return new ItemCheckupGroupBinding((GroupElementsView) rootView, groupView);
  }
}
