/*
 * Binds the view_course_info_article layout, inflated straight into a required parent, and exposes
 * its article text view and a separator view. inflate adds the content to parent and binds parent,
 * so getRoot returns that parent. bind checks article_tv and then separator_view, and throws a
 * NullPointerException naming whichever is missing first.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewCourseInfoArticleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView articleTv;

  @NonNull
  public final View separatorView;

  private ViewCourseInfoArticleBinding(@NonNull View rootView, @NonNull TextView articleTv,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.articleTv = articleTv;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseInfoArticleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_course_info_article, parent);
    // Binding parent works because the inflated views now sit under it. parent may hold other
    // children too, and only the two IDs are looked up.
    return bind(parent);
  }

  @NonNull
  public static ViewCourseInfoArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.article_tv;
      TextView articleTv = ViewBindings.findChildViewById(rootView, id);
      if (articleTv == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // No cast is needed, since the root field is a plain View.
      return new ViewCourseInfoArticleBinding(rootView, articleTv, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
