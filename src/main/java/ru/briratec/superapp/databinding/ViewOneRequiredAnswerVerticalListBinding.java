/*
 * Binds the view_one_required_answer_vertical_list layout, a ConstraintLayout root holding a
 * LinearLayout and a ScrollView, exposed as contentLl and scrollView. inflate builds the tree and
 * delegates to bind, which looks up content_ll first and scroll_view second and stops at the first
 * one missing. A binding is constructed only once both are found, so callers can use either field
 * without null checks.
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

public final class ViewOneRequiredAnswerVerticalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ScrollView scrollView;

  private ViewOneRequiredAnswerVerticalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull ScrollView scrollView) {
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
  public static ViewOneRequiredAnswerVerticalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOneRequiredAnswerVerticalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so it happens once and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_one_required_answer_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOneRequiredAnswerVerticalListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      return new ViewOneRequiredAnswerVerticalListBinding((ConstraintLayout) rootView, contentLl,
          scrollView);
    }
    // Example: if content_ll resolves but scroll_view does not, id ends as R.id.scroll_view and
    // the message names it; if content_ll is missing, scroll_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
