/*
 * Binds the views of the fragment_pillbox_archive_drugs layout to typed final fields, so callers
 * need no per-view lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind finds each required child by id, stops at the first one absent, and otherwise builds the
 * binding through the private constructor. The layout root must be a ConstraintLayout, which
 * getRoot returns, and every field is set once at construction.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentPillboxArchiveDrugsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView archiveDrugsRv;

  @NonNull
  public final MaterialTextView archiveTitleTv;

  /**
   * A ConstraintLayout Group sets visibility for every view it references, so changing this
   * field's visibility affects several children at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarDividerView;

  private FragmentPillboxArchiveDrugsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView archiveDrugsRv, @NonNull MaterialTextView archiveTitleTv,
      @NonNull Group contentGroup, @NonNull FullscreenErrorView fullscreenEv,
      @NonNull LinearLayout headerLayout, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialToolbar toolbar, @NonNull View toolbarDividerView) {
    this.rootView = rootView;
    this.archiveDrugsRv = archiveDrugsRv;
    this.archiveTitleTv = archiveTitleTv;
    this.contentGroup = contentGroup;
    this.fullscreenEv = fullscreenEv;
    this.headerLayout = headerLayout;
    this.progress = progress;
    this.toolbar = toolbar;
    this.toolbarDividerView = toolbarDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPillboxArchiveDrugsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillboxArchiveDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the root; attaching is done explicitly below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pillbox_archive_drugs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when attachToParent is true and a required view is missing,
    // the root is already inside parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPillboxArchiveDrugsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.archive_drugs_rv;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // each id must belong to a descendant.
      RecyclerView archiveDrugsRv = ViewBindings.findChildViewById(rootView, id);
      if (archiveDrugsRv == null) {
        break missingId;
      }

      id = R.id.archive_title_tv;
      MaterialTextView archiveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (archiveTitleTv == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      id = R.id.toolbar_divider_view;
      View toolbarDividerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDividerView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentPillboxArchiveDrugsBinding((ConstraintLayout) rootView, archiveDrugsRv,
          archiveTitleTv, contentGroup, fullscreenEv, headerLayout, progress, toolbar,
          toolbarDividerView);
    }
    // Example: if only the toolbar is absent, id still holds R.id.toolbar, getResourceName gives
    // its full package:id/toolbar name for the message, and the views found earlier are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
