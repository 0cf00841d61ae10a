/*
 * Binds the item_light_psp_my_consultations layout: a ConstraintLayout root holding four
 * ImageViews, two icons and two new-message markers. inflate creates the tree and delegates to
 * bind. bind finds the four views in order and returns an instance, or throws with the first
 * missing id.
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

import ru.briratec.superapp.R;

public final class ItemLightPspMyConsultationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four image fields are final and set only by the private constructor that bind calls.
   */
  @NonNull
  public final ImageView firstIv;

  @NonNull
  public final ImageView firstNewMessageIv;

  @NonNull
  public final ImageView secondIv;

  @NonNull
  public final ImageView secondNewMessageIv;

  private ItemLightPspMyConsultationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIv, @NonNull ImageView firstNewMessageIv,
      @NonNull ImageView secondIv, @NonNull ImageView secondNewMessageIv) {
    this.rootView = rootView;
    this.firstIv = firstIv;
    this.firstNewMessageIv = firstNewMessageIv;
    this.secondIv = secondIv;
    this.secondNewMessageIv = secondNewMessageIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspMyConsultationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspMyConsultationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the view handed to bind. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_light_psp_my_consultations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspMyConsultationsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in id order. For example, if first_new_message_iv is missing, id stays at it, and
    // second_iv and second_new_message_iv are never looked up.
    missingId: {
      id = R.id.first_iv;
      ImageView firstIv = ViewBindings.findChildViewById(rootView, id);
      if (firstIv == null) {
        break missingId;
      }

      id = R.id.first_new_message_iv;
      ImageView firstNewMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (firstNewMessageIv == null) {
        break missingId;
      }

      id = R.id.second_iv;
      ImageView secondIv = ViewBindings.findChildViewById(rootView, id);
      if (secondIv == null) {
        break missingId;
      }

      id = R.id.second_new_message_iv;
      ImageView secondNewMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (secondNewMessageIv == null) {
        break missingId;
      }

      // The root cast is deferred until every image view has been found.
      return new ItemLightPspMyConsultationsBinding((ConstraintLayout) rootView, firstIv,
          firstNewMessageIv, secondIv, secondNewMessageIv);
    }
    // getResourceName renders the int id as package:type/entry text so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
