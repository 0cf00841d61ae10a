package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

/** A view binding for item_chat_incoming_text_message.xml */
public final class ItemChatIncomingTextMessageBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so the layout's top element must keep that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The chatkit bubble id is a LinearLayout in this layout. A different class under that id throws
   * ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final FrameLayout bubbleWrapper;

  @NonNull
  public final TextView messageSenderFullName;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  private ItemChatIncomingTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bubble, @NonNull FrameLayout bubbleWrapper,
      @NonNull TextView messageSenderFullName, @NonNull TextView messageText,
      @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.bubbleWrapper = bubbleWrapper;
    this.messageSenderFullName = messageSenderFullName;
    this.messageText = messageText;
    this.messageTime = messageTime;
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
   * @return A new view binding to manage item_chat_incoming_text_message.xml
   */
  @NonNull
  public static ItemChatIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not applied until a container
    // sets its own params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding from the given {@code inflater}.
   *
   * @param inflater The inflater used to inflate the binding layout
   * @return A new view binding to manage item_chat_incoming_text_message.xml
   */
  @NonNull
  public static ItemChatIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_chat_incoming_text_message, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View from your inflated binding view item_chat_incoming_text_message.xml
   * to an instance of this class.
   *
   * @param rootView root view from your inflated binding view item_chat_incoming_text_message.xml
   * @return A new view binding 
   */
  @NonNull
  public static ItemChatIncomingTextMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error names the first view missing in the order bubble,
    // wrapper, sender name, text, time.
    missingId: {
      id = com.stfalcon.chatkit.R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      // bubble_wrapper and message_sender_full_name are the app's ids. The other three come from
      // chatkit.
      id = R.id.bubble_wrapper;
      FrameLayout bubbleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bubbleWrapper == null) {
        break missingId;
      }

      id = R.id.message_sender_full_name;
      TextView messageSenderFullName = ViewBindings.findChildViewById(rootView, id);
      if (messageSenderFullName == null) {
        break missingId;
      }

      id = com.stfalcon.chatkit.R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = com.stfalcon.chatkit.R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      return new ItemChatIncomingTextMessageBinding((ConstraintLayout) rootView, bubble,
          bubbleWrapper, messageSenderFullName, messageText, messageTime);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
