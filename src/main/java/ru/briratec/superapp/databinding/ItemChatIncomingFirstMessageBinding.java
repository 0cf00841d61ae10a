package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

/** A view binding for item_chat_incoming_first_message.xml */
public final class ItemChatIncomingFirstMessageBinding implements ViewBinding {
  /**
   * This layout's root is a LinearLayout, and bind casts to it, so changing the top element's type
   * breaks binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageIv;

  /**
   * bubble uses chatkit's id but is a ConstraintLayout here. Its type follows this layout, not the
   * id.
   */
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView titleTv;

  private ItemChatIncomingFirstMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageIv, @NonNull ConstraintLayout bubble,
      @NonNull TextView messageTime, @NonNull TextView textTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backImageIv = backImageIv;
    this.bubble = bubble;
    this.messageTime = messageTime;
    this.textTv = textTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view binding from the given {@code inflater}.
   *
   * @param inflater The inflater used to inflate the binding layout
   * @return A new view binding to manage item_chat_incoming_first_message.xml
   */
  @NonNull
  public static ItemChatIncomingFirstMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not applied until a container
    // sets its own params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding from the given {@code inflater}.
   *
   * @param inflater The inflater used to inflate the binding layout
   * @return A new view binding to manage item_chat_incoming_first_message.xml
   */
  @NonNull
  public static ItemChatIncomingFirstMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_chat_incoming_first_message, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View from your inflated binding view item_chat_incoming_first_message.xml
   * to an instance of this class.
   *
   * @param rootView root view from your inflated binding view item_chat_incoming_first_message.xml
   * @return A new view binding 
   */
  @NonNull
  public static ItemChatIncomingFirstMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the message names the first view missing in the order back
    // image, bubble, time, text, title.
    missingId: {
      id = R.id.back_image_iv;
      ImageView backImageIv = ViewBindings.findChildViewById(rootView, id);
      if (backImageIv == null) {
        break missingId;
      }

      // bubble and messageTime use chatkit's ids, while back_image_iv, text_tv and title_tv use
      // the app's.
      id = com.stfalcon.chatkit.R.id.bubble;
      ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = com.stfalcon.chatkit.R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view message.
      return new ItemChatIncomingFirstMessageBinding((LinearLayout) rootView, backImageIv, bubble,
          messageTime, textTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
