/*
 * Binds the fragment_future_analysis_event layout, whose NestedScrollView root contains a
 * date-and-time text, a diagnostic-name text and a ShapeableImageView. inflate builds the tree and
 * hands it to bind. bind first takes the root itself as contentNsv, then looks up the three
 * children by id, and throws naming the first one absent. getRoot and contentNsv return the same
 * scroll view.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentFutureAnalysisEventBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same NestedScrollView as the private root; bind assigns it by cast, not by searching for a
   * child.
   */
  @NonNull
  public final NestedScrollView contentNsv;

  @NonNull
  public final MaterialTextView dateAndTimeTv;

  @NonNull
  public final MaterialTextView diagnosticNameTv;

  @NonNull
  public final ShapeableImageView photoIv;

  private FragmentFutureAnalysisEventBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView contentNsv, @NonNull MaterialTextView dateAndTimeTv,
      @NonNull MaterialTextView diagnosticNameTv, @NonNull ShapeableImageView photoIv) {
    this.rootView = rootView;
    this.contentNsv = contentNsv;
    this.dateAndTimeTv = dateAndTimeTv;
    this.diagnosticNameTv = diagnosticNameTv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFutureAnalysisEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFutureAnalysisEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the inflater build matching layout params,
    // while addView performs any requested attach, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_future_analysis_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFutureAnalysisEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any id is assigned. A root of the wrong type throws ClassCastException here
      // before any lookup runs, and this step never takes the missing-view path.
      NestedScrollView contentNsv = (NestedScrollView) rootView;

      // id is set only from this point on, and every break below follows an assignment, so id
      // always holds a real id when the error path reads it.
      id = R.id.date_and_time_tv;
      MaterialTextView dateAndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeTv == null) {
        break missingId;
      }

      id = R.id.diagnostic_name_tv;
      MaterialTextView diagnosticNameTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticNameTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ShapeableImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      return new FragmentFutureAnalysisEventBinding((NestedScrollView) rootView, contentNsv,
          dateAndTimeTv, diagnosticNameTv, photoIv);
    }
    // Converts the failed id to its resource name. A tree lacking only photo_iv reports photo_iv,
    // because the two text views resolve first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
