/*
 * Binds the fragment_course_articles_list layout: a ConstraintLayout root containing a
 * RecyclerView of articles, a toolbar, a progress indicator and a full-screen error view. Either
 * inflate overload creates the tree and forwards it to bind. bind looks up the four views in order
 * and stops at the first missing one. The resulting binding keeps final references to all four
 * views plus the root.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentCourseArticlesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView articlesRv;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentCourseArticlesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articlesRv, @NonNull FullscreenErrorView fullscreenEv,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.articlesRv = articlesRv;
    this.fullscreenEv = fullscreenEv;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseArticlesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseArticlesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_articles_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true. The root is added only after
    // inflation, so bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseArticlesListBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out and reports its ID.
    int id;
    // Example: with articles_rv and fullscreen_ev present but progress missing, the block exits at
    // progress with id equal to R.id.progress. toolbar is then never looked up.
    missingId: {
      id = R.id.articles_rv;
      RecyclerView articlesRv = ViewBindings.findChildViewById(rootView, id);
      if (articlesRv == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCourseArticlesListBinding((ConstraintLayout) rootView, articlesRv,
          fullscreenEv, progress, toolbar);
    }
    // getResourceName turns the numeric id into a readable package:id/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
