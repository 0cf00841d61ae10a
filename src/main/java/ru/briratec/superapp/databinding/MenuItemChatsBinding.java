package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;

/**
 * A view binding class for the layout/menu_item_chats.xml.
 * This class simplifies working with layout files, making it easy to access layout properties.
 *
 * @see ViewBinding
 */
public final class MenuItemChatsBinding implements ViewBinding {
  /**
   * The layout's root is the only view, and it must be an ImageView.
   */
  @NonNull
  private final ImageView rootView;

  /**
   * Holds no child views, because bind finds nothing by ID for this layout.
   */
  private MenuItemChatsBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code MenuItemChatsBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @return A new instance of {@code MenuItemChatsBinding}.
   */
  @NonNull
  public static MenuItemChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code MenuItemChatsBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @param parent The parent ViewGroup that the inflated layout will be attached to.
   * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
   * @return A new instance of {@code MenuItemChatsBinding}.
   */
  @NonNull
  public static MenuItemChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the ImageView itself is returned rather than parent. parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.menu_item_chats, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code MenuItemChatsBinding}.
   *
   * @param rootView The root {@link View} of the layout.
   * @return A new instance of {@code MenuItemChatsBinding} bound to the {@link View}.
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static MenuItemChatsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new MenuItemChatsBinding((ImageView) rootView);
  }
}
