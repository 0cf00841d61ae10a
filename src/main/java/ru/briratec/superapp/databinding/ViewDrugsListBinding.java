/*
 * Binds the view_drugs_list layout to typed fields. inflate builds the view tree, then bind looks
 * up each required child under the root. It either returns a binding holding those children or
 * throws naming the missing id. Callers use contentLl and scrollView directly and hand getRoot()
 * to whatever shows the layout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewDrugsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ScrollView scrollView;

  private ViewDrugsListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrugsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching stays false so that inflate returns
    // the layout's own root, which bind expects. Passing attachToParent true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_drugs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrugsListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, and the
    // code after the block turns that id into the message.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ViewDrugsListBinding((ConstraintLayout) rootView, contentLl, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
