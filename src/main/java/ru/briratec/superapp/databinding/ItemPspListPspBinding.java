/*
 * Binds the status text and background image of the item_psp_list_psp layout. The inflate
 * overloads finish in bind, which resolves both IDs in order and builds the binding only if both
 * exist. Otherwise it throws with the first missing ID's name.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPspListPspBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView activatedStatusTv;

  @NonNull
  public final ImageView pspBackgroundIv;

  private ItemPspListPspBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView activatedStatusTv, @NonNull ImageView pspBackgroundIv) {
    this.rootView = rootView;
    this.activatedStatusTv = activatedStatusTv;
    this.pspBackgroundIv = pspBackgroundIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPspListPspBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no attaching and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPspListPspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the addView below is the only place the root joins the parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.item_psp_list_psp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPspListPspBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id still set to that lookup's ID.
    missingId: {
      id = R.id.activated_status_tv;
      MaterialTextView activatedStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (activatedStatusTv == null) {
        break missingId;
      }

      id = R.id.psp_background_iv;
      ImageView pspBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (pspBackgroundIv == null) {
        break missingId;
      }

      // The root is cast only once both views are found.
      return new ItemPspListPspBinding((ConstraintLayout) rootView, activatedStatusTv,
          pspBackgroundIv);
    }
    // If only psp_background_iv is missing, the message ends with the package name followed by
    // :id/psp_background_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
