package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

/** A view binding for item_chat_outcoming_attachment_message.xml */
public final class ItemChatOutcomingAttachmentMessageBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so the layout's top element must stay that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView messageTime;

  private ItemChatOutcomingAttachmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.composeView = composeView;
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
   * @return A new view binding to manage item_chat_outcoming_attachment_message.xml
   */
  @NonNull
  public static ItemChatOutcomingAttachmentMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not applied until a container
    // sets its own params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding from the given {@code inflater}.
   *
   * @param inflater The inflater used to inflate the binding layout
   * @return A new view binding to manage item_chat_outcoming_attachment_message.xml
   */
  @NonNull
  public static ItemChatOutcomingAttachmentMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is handled
    // below.
    View root = inflater.inflate(R.layout.item_chat_outcoming_attachment_message, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View from your inflated binding view item_chat_outcoming_attachment_message.xml
   * to an instance of this class.
   *
   * @param rootView root view from your inflated binding view item_chat_outcoming_attachment_message.xml
   * @return A new view binding 
   */
  @NonNull
  public static ItemChatOutcomingAttachmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view: compose view, then
    // time.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // This id comes from chatkit's R class, so the layout must use that library's id rather than
      // an app one.
      id = com.stfalcon.chatkit.R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, not with the missing-view
      // message.
      return new ItemChatOutcomingAttachmentMessageBinding((ConstraintLayout) rootView, composeView,
          messageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
