/*
 * Binds the item_light_psp_lawyer_chat layout: a card root plus a description, an icon and a
 * title. inflate creates the tree and delegates to bind. bind treats the root itself as the card
 * field and looks up the three children, throwing with the first missing id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemLightPspLawyerChatBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, taken from the cast in bind rather than from a child lookup.
   */
  @NonNull
  public final MaterialCardView lawyerChatCv;

  @NonNull
  public final MaterialTextView lawyerChatDescriptionTv;

  @NonNull
  public final ImageView lawyerChatIv;

  @NonNull
  public final MaterialTextView lawyerChatTitleTv;

  private ItemLightPspLawyerChatBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView lawyerChatCv, @NonNull MaterialTextView lawyerChatDescriptionTv,
      @NonNull ImageView lawyerChatIv, @NonNull MaterialTextView lawyerChatTitleTv) {
    this.rootView = rootView;
    this.lawyerChatCv = lawyerChatCv;
    this.lawyerChatDescriptionTv = lawyerChatDescriptionTv;
    this.lawyerChatIv = lawyerChatIv;
    this.lawyerChatTitleTv = lawyerChatTitleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspLawyerChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspLawyerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the value given to bind. With attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_light_psp_lawyer_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspLawyerChatBinding bind(@NonNull View rootView) {
    // A root that is not a MaterialCardView throws ClassCastException here, before any child is
    // searched.
    MaterialCardView lawyerChatCv = (MaterialCardView) rootView;

    int id;
    // Lookups stop at the first null. For example, a missing lawyer_chat_iv leaves id at that
    // view, and the title is never checked.
    missingId: {
      id = R.id.lawyer_chat_description_tv;
      MaterialTextView lawyerChatDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (lawyerChatDescriptionTv == null) {
        break missingId;
      }

      id = R.id.lawyer_chat_iv;
      ImageView lawyerChatIv = ViewBindings.findChildViewById(rootView, id);
      if (lawyerChatIv == null) {
        break missingId;
      }

      id = R.id.lawyer_chat_title_tv;
      MaterialTextView lawyerChatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lawyerChatTitleTv == null) {
        break missingId;
      }

      return new ItemLightPspLawyerChatBinding((MaterialCardView) rootView, lawyerChatCv,
          lawyerChatDescriptionTv, lawyerChatIv, lawyerChatTitleTv);
    }
    // The message uses the resource name of the recorded id, for example text ending in
    // id/lawyer_chat_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
