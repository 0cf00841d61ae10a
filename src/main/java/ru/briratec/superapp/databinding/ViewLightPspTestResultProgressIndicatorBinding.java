/*
 * Wraps the view tree of the view_light_psp_test_result_progress_indicator layout and exposes its
 * two TextViews and its ProgressBar as typed fields. Callers get an instance from inflate, which
 * builds the tree and passes its root to bind, or from bind alone when the tree already exists.
 * bind resolves each child id in turn and either returns a binding holding all three views or
 * throws, so a returned binding never has a null field.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewLightPspTestResultProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ViewLightPspTestResultProgressIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull TextView dateTv, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.dateTv = dateTv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLightPspTestResultProgressIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLightPspTestResultProgressIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent, while false
    // keeps it from attaching. Attaching happens just below and only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_light_psp_test_result_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLightPspTestResultProgressIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ViewLightPspTestResultProgressIndicatorBinding((ConstraintLayout) rootView,
          countTv, dateTv, progress);
    }
    // Example: if count_tv and date_tv are found but progress is not, id still holds R.id.progress
    // here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
