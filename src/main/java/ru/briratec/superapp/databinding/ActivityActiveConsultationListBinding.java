/*
 * Binds the views of the activity_active_consultation_list layout to typed fields: a list, an
 * empty-state text, a fullscreen error view, a progress indicator and a toolbar. Both inflate
 * methods end in bind, which can also be given a root that is already inflated. bind throws a
 * NullPointerException naming the first required view it cannot find, so any instance it returns
 * has every field filled.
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
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class ActivityActiveConsultationListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root it receives to ConstraintLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activeEventsRv;

  @NonNull
  public final MaterialTextView emptyStateTv;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what lets each
   * field be marked NonNull.
   */
  private ActivityActiveConsultationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeEventsRv, @NonNull MaterialTextView emptyStateTv,
      @NonNull FullscreenErrorView fullscreenEv, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.activeEventsRv = activeEventsRv;
    this.emptyStateTv = emptyStateTv;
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
  public static ActivityActiveConsultationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveConsultationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // false keeps it detached; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_active_consultation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveConsultationListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a break leaves this block, id still names
    // the view that was not found.
    missingId: {
      id = R.id.active_events_rv;
      RecyclerView activeEventsRv = ViewBindings.findChildViewById(rootView, id);
      if (activeEventsRv == null) {
        break missingId;
      }

      id = R.id.empty_state_tv;
      MaterialTextView emptyStateTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTv == null) {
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

      return new ActivityActiveConsultationListBinding((ConstraintLayout) rootView, activeEventsRv,
          emptyStateTv, fullscreenEv, progress, toolbar);
    }
    // getResourceName gives the id's full name, so a missing toolbar yields a message ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
