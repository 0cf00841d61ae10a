/*
 * Binds item_dashboard_medpacs_activate: a ConstraintLayout root with title and subtitle text, a
 * forward arrow image and a circular progress indicator. inflate builds the tree, optionally
 * attaches it, and calls bind. bind finds the four children by id in the order arrow_next,
 * progress_indicator, subtitle_tv, title_tv, and stops at the first one missing. The resulting
 * public final fields let callers use the views with no further lookups.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemDashboardMedpacsActivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowNext;

  /**
   * Material circular indicator found under progress_indicator; required like every other field
   * here.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView subtitleTv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemDashboardMedpacsActivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowNext, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialTextView subtitleTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.arrowNext = arrowNext;
    this.progressIndicator = progressIndicator;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMedpacsActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardMedpacsActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches explicitly, so a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_dashboard_medpacs_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMedpacsActivateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.arrow_next;
      // findChildViewById searches only the descendants of rootView, so an id reused in other
      // layouts does not clash here.
      ImageView arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // The lookup is cast to the declared type; a different widget under this id throws
      // ClassCastException rather than reaching the missing-id message.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      MaterialTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a ConstraintLayout.
      return new ItemDashboardMedpacsActivateBinding((ConstraintLayout) rootView, arrowNext,
          progressIndicator, subtitleTv, titleTv);
    }
    // Reached only by a break, so id names the first missing child; for example, if subtitle_tv is
    // absent, title_tv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
