/*
 * Binds the fragment_rms_past_event layout: a ConstraintLayout root with call and chat views and a
 * RecyclerView. The inflate overloads hand the inflated tree to bind, which checks call_btn,
 * chat_btn and content_rv in that order. It builds the binding only when all three exist, so the
 * fields are never null; otherwise it throws for the first id missing.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class FragmentRmsPastEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, as is chatBtn, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View callBtn;

  @NonNull
  public final View chatBtn;

  @NonNull
  public final RecyclerView contentRv;

  private FragmentRmsPastEventBinding(@NonNull ConstraintLayout rootView, @NonNull View callBtn,
      @NonNull View chatBtn, @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.chatBtn = chatBtn;
    this.contentRv = contentRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRmsPastEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRmsPastEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root and not the parent. Adding it afterwards needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rms_past_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRmsPastEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.call_btn;
      View callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      View chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown even
      // though every id was found.
      return new FragmentRmsPastEventBinding((ConstraintLayout) rootView, callBtn, chatBtn,
          contentRv);
    }
    // The message carries the full resource name, for example "ru.briratec.superapp:id/chat_btn"
    // when only chat_btn is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
