/*
 * Holds typed references to the three required child views of the vertical answer-list layout,
 * whose root is a ConstraintLayout. Both inflate overloads inflate the layout and then hand the
 * root to bind, and callers that already have the inflated view can call bind directly. bind looks
 * up each child by ID in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewSeveralRequiredAnswerVerticalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView remainAnswersCountTv;

  @NonNull
  public final ScrollView scrollView;

  private ViewSeveralRequiredAnswerVerticalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull TextView remainAnswersCountTv,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.remainAnswersCountTv = remainAnswersCountTv;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeveralRequiredAnswerVerticalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeveralRequiredAnswerVerticalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned root is always the inflated
    // layout rather than the parent; a parent is passed only to supply layout params.
    View root = inflater.inflate(R.layout.view_several_required_answer_vertical_list, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeveralRequiredAnswerVerticalListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves the failing ID ready for the error message.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.remain_answers_count_tv;
      TextView remainAnswersCountTv = ViewBindings.findChildViewById(rootView, id);
      if (remainAnswersCountTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root view type
      // throws ClassCastException.
      return new ViewSeveralRequiredAnswerVerticalListBinding((ConstraintLayout) rootView,
          contentLl, remainAnswersCountTv, scrollView);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
