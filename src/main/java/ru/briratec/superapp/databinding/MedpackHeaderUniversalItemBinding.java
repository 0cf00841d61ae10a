package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * A view binding class for the layout/medpack_header_universal_item.xml.
 * This class simplifies working with layout files, making it easy to access layout properties.
 *
 * @see ViewBinding
 */
public final class MedpackHeaderUniversalItemBinding implements ViewBinding {
  /**
   * Held separately from the public fields so getRoot can return the LinearLayout type directly.
   */
  @NonNull
  private final LinearLayout rootView;

    /**
     * A recyclerView for showing the contents of the universal header item.
     */
    @NonNull
  public final RecyclerView contentRv;

    /**
     * A textview for showing the title of the universal header item.
     */
    @NonNull
  public final MaterialTextView titleTv;

  /**
   * Private, so instances come only from bind, after both children have been checked.
   */
  private MedpackHeaderUniversalItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code MedpackHeaderUniversalItemBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @return A new instance of {@code MedpackHeaderUniversalItemBinding}.
   */
  @NonNull
  public static MedpackHeaderUniversalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code MedpackHeaderUniversalItemBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @param parent The parent ViewGroup that the inflated layout will be attached to.
   * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
   * @return A new instance of {@code MedpackHeaderUniversalItemBinding}.
   */
  @NonNull
  public static MedpackHeaderUniversalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the new root is returned instead of the parent. Passing parent
    // still gives the root layout params suited to it.
    View root = inflater.inflate(R.layout.medpack_header_universal_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code MedpackHeaderUniversalItemBinding}.
   *
   * @param rootView The root {@link View} of the layout.
   * @return A new instance of {@code MedpackHeaderUniversalItemBinding} bound to the {@link View}.
   * @throws NullPointerException if the {@link View} lacks a required child view.
   */
  @NonNull
  public static MedpackHeaderUniversalItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id tracks the current lookup, so the exception below names the first child not found.
    missingId: {
      id = R.id.content_rv;
      // The assignment casts the found view to RecyclerView. A view with this ID of another type
      // throws ClassCastException here, not the missing-view error.
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new MedpackHeaderUniversalItemBinding((LinearLayout) rootView, contentRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
