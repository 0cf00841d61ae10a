package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.briratec.superapp.R;

/** A view binding for item_chat_incoming_call_message.xml */
public final class ItemChatIncomingCallMessageBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so the layout's top element must keep that
   * type or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final MaterialButton joinBtn;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ShapeableImageView messageUserAvatar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemChatIncomingCallMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bubble, @NonNull MaterialButton joinBtn,
      @NonNull TextView messageText, @NonNull TextView messageTime,
      @NonNull ShapeableImageView messageUserAvatar) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.joinBtn = joinBtn;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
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
   * @return A new view binding to manage item_chat_incoming_call_message.xml
   */
  @NonNull
  public static ItemChatIncomingCallMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not applied until a container
    // sets its own params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding from the given {@code inflater}.
   *
   * @param inflater The inflater used to inflate the binding layout
   * @return A new view binding to manage item_chat_incoming_call_message.xml
   */
  @NonNull
  public static ItemChatIncomingCallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.item_chat_incoming_call_message, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View from your inflated binding view item_chat_incoming_call_message.xml
   * to an instance of this class.
   *
   * @param rootView root view from your inflated binding view item_chat_incoming_call_message.xml
   * @return A new view binding 
   */
  @NonNull
  public static ItemChatIncomingCallMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the failure message names the first missing view in
    // this order: bubble, join button, text, time, avatar.
    missingId: {
      // bubble, messageText, messageTime and messageUserAvatar use chatkit's ids. Only join_btn
      // comes from the app's R.
      id = com.stfalcon.chatkit.R.id.bubble;
      // The result is cast to the declared type at assignment. A view with this id but another
      // class throws ClassCastException, not the missing-view error.
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.join_btn;
      MaterialButton joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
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

      id = com.stfalcon.chatkit.R.id.messageUserAvatar;
      ShapeableImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      return new ItemChatIncomingCallMessageBinding((ConstraintLayout) rootView, bubble, joinBtn,
          messageText, messageTime, messageUserAvatar);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
