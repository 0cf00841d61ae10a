/*
 * Binds a full-screen dialog layout with a ConstraintLayout root: a close icon, an error icon, a
 * title, a description and two buttons. inflate creates the tree from R.layout.dialog_full_screen
 * and hands the root to bind. bind resolves six children by ID and takes the root itself as
 * rootLayout. It returns a holder only when every lookup succeeds, and otherwise throws with the
 * first missing view's resource name.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final MaterialButton primaryBtn;

  /**
   * Always the same object as rootView. It is filled by a cast, not a lookup, so it can never be
   * the reason bind throws.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton secondaryBtn;

  @NonNull
  public final MaterialTextView titleTv;

  private DialogFullScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull MaterialTextView descriptionTv, @NonNull ImageView errorIv,
      @NonNull MaterialButton primaryBtn, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton secondaryBtn, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.descriptionTv = descriptionTv;
    this.errorIv = errorIv;
    this.primaryBtn = primaryBtn;
    this.rootLayout = rootLayout;
    this.secondaryBtn = secondaryBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes the inflater return the layout's own root, not parent, so bind works
   * on the right view. Attaching is then optional through addView, which requires parent to be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through findChildViewById, which searches below rootView only, in the order
   * close_iv, description_tv, error_iv, primary_btn, secondary_btn, title_tv. For example, if
   * error_iv and title_tv are both absent, the message names error_iv.
   */
  @NonNull
  public static DialogFullScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.error_iv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.primary_btn;
      MaterialButton primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      // The cast is placed after primary_btn is checked, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before secondary_btn and title_tv are looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.secondary_btn;
      MaterialButton secondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casts rootView again for the private rootView field. It refers to the same object as
      // rootLayout.
      return new DialogFullScreenBinding((ConstraintLayout) rootView, closeIv, descriptionTv,
          errorIv, primaryBtn, rootLayout, secondaryBtn, titleTv);
    }
    // Produces a name such as "ru.briratec.superapp:id/close_iv" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
