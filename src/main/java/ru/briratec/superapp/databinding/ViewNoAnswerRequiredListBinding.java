/*
 * Binds the view_no_answer_required_list layout, whose ConstraintLayout root holds a WebView
 * exposed as contentWv. inflate creates the tree, attaches it to the parent only when asked, and
 * passes the root to bind. bind resolves content_wv and either returns the binding or throws with
 * that id's resource name.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewNoAnswerRequiredListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView contentWv;

  private ViewNoAnswerRequiredListBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView contentWv) {
    this.rootView = rootView;
    this.contentWv = contentWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoAnswerRequiredListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoAnswerRequiredListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent without attaching
    // it, so attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_no_answer_required_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoAnswerRequiredListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_wv;
      WebView contentWv = ViewBindings.findChildViewById(rootView, id);
      if (contentWv == null) {
        break missingId;
      }

      // The cast means bind accepts only a root that is a ConstraintLayout.
      return new ViewNoAnswerRequiredListBinding((ConstraintLayout) rootView, contentWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
