package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.briratec.superapp.R;

/** A view binding for item_chat_incoming_message_with_buttons.xml */
public final class ItemChatIncomingMessageWithButtonsBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so the layout's top element must keep that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ShapeableImageView messageUserAvatar;

  @NonNull
  public final TextView textTv;

  /**
   * Private, so only bind creates instances, and every field is non-null once it returns.
   */
  private ItemChatIncomingMessageWithButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bubble, @NonNull ComposeView composeView,
      @NonNull TextView messageTime, @NonNull ShapeableImageView messageUserAvatar,
      @NonNull TextView textTv) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.composeView = composeView;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view binding from the given {@code inflater}.
   *
   * @param inflater The inflater used to inflate the binding layout
   * @return A new view binding to manage item_chat_incoming_message_with_buttons.xml
   */
  @NonNull
  public static ItemChatIncomingMessageWithButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not applied until a container
    // sets its own params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding from the given {@code inflater}.
   *
   * @param inflater The inflater used to inflate the binding layout
   * @return A new view binding to manage item_chat_incoming_message_with_buttons.xml
   */
  @NonNull
  public static ItemChatIncomingMessageWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build matching LayoutParams. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_chat_incoming_message_with_buttons, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View from your inflated binding view item_chat_incoming_message_with_buttons.xml
   * to an instance of this class.
   *
   * @param rootView root view from your inflated binding view item_chat_incoming_message_with_buttons.xml
   * @return A new view binding 
   */
  @NonNull
  public static ItemChatIncomingMessageWithButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the error names the first missing view in this order:
    // bubble, compose view, time, avatar, text.
    missingId: {
      // bubble, messageTime and messageUserAvatar use chatkit's ids, while compose_view and
      // text_tv come from the app's R.
      id = com.stfalcon.chatkit.R.id.bubble;
      // The lookup result is cast at assignment. A view with a matching id but another class
      // throws ClassCastException.
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = com.stfalcon.chatkit.R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = com.stfalcon.chatkit.R.id.messageUserAvatar;
      ShapeableImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      return new ItemChatIncomingMessageWithButtonsBinding((ConstraintLayout) rootView, bubble,
          composeView, messageTime, messageUserAvatar, textTv);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
