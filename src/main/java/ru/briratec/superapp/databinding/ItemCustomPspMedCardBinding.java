/*
 * Binds the medical card layout, made of a nested container, an icon, two text views and a button,
 * to typed fields. inflate builds the layout and passes its root to bind. bind checks each child
 * in a fixed order and throws naming the first id not found. The ConstraintLayout root itself is
 * exposed only through getRoot.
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

public final class ItemCustomPspMedCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, distinct from rootView. It is found by id among the root's
   * descendants, while rootView is the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView medCardIcon;

  @NonNull
  public final MaterialTextView medCardTitleTv;

  /**
   * Held as a MaterialButton. If the layout puts another class under open_med_card_btn, bind fails
   * with a ClassCastException at the assignment.
   */
  @NonNull
  public final MaterialButton openMedCardBtn;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemCustomPspMedCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView medCardIcon,
      @NonNull MaterialTextView medCardTitleTv, @NonNull MaterialButton openMedCardBtn,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.medCardIcon = medCardIcon;
    this.medCardTitleTv = medCardTitleTv;
    this.openMedCardBtn = openMedCardBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPspMedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPspMedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets this layout's root instead of the parent. Attaching
    // is then done by addView when requested.
    View root = inflater.inflate(R.layout.item_custom_psp_med_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPspMedCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On any break, id holds the id of the first missing child, and control skips straight to the
    // throw.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.med_card_icon;
      ImageView medCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (medCardIcon == null) {
        break missingId;
      }

      id = R.id.med_card_title_tv;
      MaterialTextView medCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (medCardTitleTv == null) {
        break missingId;
      }

      id = R.id.open_med_card_btn;
      MaterialButton openMedCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (openMedCardBtn == null) {
        break missingId;
      }

      // title_tv is an id used by other layouts too. The lookup only searches this root's
      // descendants, so only this layout's view can match.
      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here.
      return new ItemCustomPspMedCardBinding((ConstraintLayout) rootView, container, medCardIcon,
          medCardTitleTv, openMedCardBtn, titleTv);
    }
    // The message carries the full resource name, for example package:id/med_card_icon when only
    // the container was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
