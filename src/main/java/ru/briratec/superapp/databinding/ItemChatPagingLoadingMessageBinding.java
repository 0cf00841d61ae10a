package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;

/** A view binding for item_chat_paging_loading_message.xml */
public final class ItemChatPagingLoadingMessageBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top element must keep that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  private ItemChatPagingLoadingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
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
   * @return A new view binding to manage item_chat_paging_loading_message.xml
   */
  @NonNull
  public static ItemChatPagingLoadingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not applied until a container
    // sets its own params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding from the given {@code inflater}.
   *
   * @param inflater The inflater used to inflate the binding layout
   * @return A new view binding to manage item_chat_paging_loading_message.xml
   */
  @NonNull
  public static ItemChatPagingLoadingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_chat_paging_loading_message, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View from your inflated binding view item_chat_paging_loading_message.xml
   * to an instance of this class.
   *
   * @param rootView root view from your inflated binding view item_chat_paging_loading_message.xml
   * @return A new view binding 
   */
  @NonNull
  public static ItemChatPagingLoadingMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_indicator;
      // A view with this id that is not a CircularProgressIndicator throws ClassCastException
      // here, not the missing-view error.
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemChatPagingLoadingMessageBinding((LinearLayout) rootView, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
