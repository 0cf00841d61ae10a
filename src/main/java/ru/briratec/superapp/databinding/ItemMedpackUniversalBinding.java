/*
 * Binds the item_medpack_universal layout, whose root is a CardView, to typed fields for its
 * image, text and indicator children. The inflate overloads create the tree and call bind. bind
 * takes the root itself as backgroundCv and finds the six remaining children by id before calling
 * the private constructor. A missing child makes bind throw a NullPointerException naming its id,
 * so every field of a returned binding is set.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemMedpackUniversalBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView; it is the same object that backgroundCv holds.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Always the same object as rootView, since bind fills both from the one cast root, so changing
   * it changes the root.
   */
  @NonNull
  public final CardView backgroundCv;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final ConstraintLayout medpackItemCL;

  @NonNull
  public final ImageView newMessageIV;

  @NonNull
  public final MaterialTextView subtitleTV;

  @NonNull
  public final MaterialTextView titleTV;

  @NonNull
  public final View view2;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * backgroundCv.
   */
  private ItemMedpackUniversalBinding(@NonNull CardView rootView, @NonNull CardView backgroundCv,
      @NonNull ImageView imageIV, @NonNull ConstraintLayout medpackItemCL,
      @NonNull ImageView newMessageIV, @NonNull MaterialTextView subtitleTV,
      @NonNull MaterialTextView titleTV, @NonNull View view2) {
    this.rootView = rootView;
    this.backgroundCv = backgroundCv;
    this.imageIV = imageIV;
    this.medpackItemCL = medpackItemCL;
    this.newMessageIV = newMessageIV;
    this.subtitleTV = subtitleTV;
    this.titleTV = titleTV;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedpackUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is called on it.
   */
  @NonNull
  public static ItemMedpackUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own CardView root rather than parent, which bind needs
    // for its cast; attaching is then done explicitly.
    View root = inflater.inflate(R.layout.item_medpack_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, the CardView cast is the first step, so a root of another type
   * fails with ClassCastException before any child is checked.
   */
  @NonNull
  public static ItemMedpackUniversalBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // backgroundCv is not looked up by id because it is the root itself, so it can never be the
      // view reported as missing.
      CardView backgroundCv = (CardView) rootView;

      id = R.id.imageIV;
      ImageView imageIV = ViewBindings.findChildViewById(rootView, id);
      if (imageIV == null) {
        break missingId;
      }

      id = R.id.medpackItemCL;
      ConstraintLayout medpackItemCL = ViewBindings.findChildViewById(rootView, id);
      if (medpackItemCL == null) {
        break missingId;
      }

      id = R.id.newMessageIV;
      ImageView newMessageIV = ViewBindings.findChildViewById(rootView, id);
      if (newMessageIV == null) {
        break missingId;
      }

      id = R.id.subtitleTV;
      MaterialTextView subtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      MaterialTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemMedpackUniversalBinding((CardView) rootView, backgroundCv, imageIV, medpackItemCL, newMessageIV, subtitleTV, titleTV, view2);
    }
    // For example, if newMessageIV is missing, id holds R.id.newMessageIV and the message names
    // it; imageIV and medpackItemCL, already found, are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
