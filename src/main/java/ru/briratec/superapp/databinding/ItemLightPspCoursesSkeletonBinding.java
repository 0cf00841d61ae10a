/*
 * Binds the item_light_psp_courses_skeleton layout: seven placeholder Views (a title, a count and
 * five lines) under a ShimmerFrameLayout root. ItemLightPspCoursesEntryBlockBinding uses it for
 * its loading_skeleton child. bind finds every child or throws a NullPointerException naming the
 * first one missing. All seven children are typed only as View, so the lookups accept any widget
 * with a matching id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.briratec.superapp.R;

public final class ItemLightPspCoursesSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View count;

  @NonNull
  public final View fifthLine;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View fourthLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final View title;

  private ItemLightPspCoursesSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View count, @NonNull View fifthLine, @NonNull View firstLine,
      @NonNull View fourthLine, @NonNull View secondLine, @NonNull View thirdLine,
      @NonNull View title) {
    this.rootView = rootView;
    this.count = count;
    this.fifthLine = fifthLine;
    this.firstLine = firstLine;
    this.fourthLine = fourthLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.title = title;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspCoursesSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspCoursesSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the add below is what
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_light_psp_courses_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspCoursesSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical order of the field names: count, fifth_line, first_line,
    // fourth_line, second_line, third_line, title. For example, with both title and fifth_line
    // missing, the break comes at fifth_line, and that is the id reported.
    missingId: {
      id = R.id.count;
      View count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.fifth_line;
      View fifthLine = ViewBindings.findChildViewById(rootView, id);
      if (fifthLine == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.fourth_line;
      View fourthLine = ViewBindings.findChildViewById(rootView, id);
      if (fourthLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.third_line;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast can still throw a
      // ClassCastException, separate from the missing-id path.
      return new ItemLightPspCoursesSkeletonBinding((ShimmerFrameLayout) rootView, count, fifthLine,
          firstLine, fourthLine, secondLine, thirdLine, title);
    }
    // The message uses the id from the failed step, as returned by getResourceName in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
