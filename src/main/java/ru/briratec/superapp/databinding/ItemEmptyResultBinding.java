/*
 * Binds the layout item_empty_result, a FrameLayout holding one MaterialTextView with id title_tv.
 * The inflate overloads inflate the layout and pass the result to bind. bind finds the title among
 * the root's children and builds the holder, or throws a NullPointerException naming title_tv when
 * it is absent.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemEmptyResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemEmptyResultBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the FrameLayout root. Attaching, if requested, is done
    // with addView next.
    View root = inflater.inflate(R.layout.item_empty_result, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyResultBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    // Only one lookup, so leaving this block always means title_tv was not found.
    missingId: {
      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting requires the root to be a FrameLayout, or ClassCastException is thrown.
      return new ItemEmptyResultBinding((FrameLayout) rootView, titleTv);
    }
    // getResourceName gives the full package:id/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
