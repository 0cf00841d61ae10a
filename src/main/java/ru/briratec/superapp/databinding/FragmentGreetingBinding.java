/*
 * Binds the ConstraintLayout root of the fragment_greeting layout and six required children to
 * typed fields. Both inflate overloads end in bind, which looks the children up by id in a fixed
 * order and reuses the root itself as rootLayout. It stops at the first id not found and throws a
 * NullPointerException with that id's resource name. A returned binding therefore has every field
 * set, and rootLayout is the same object getRoot() returns.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentGreetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which sets visibility and elevation on the views it references
   * rather than drawing anything itself.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final ImageView logoIv;

  /**
   * One of two CircularProgressIndicator fields; this one and userFlowProgress come from different
   * ids, so each has to be shown or hidden on its own.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final CircularProgressIndicator userFlowProgress;

  private FragmentGreetingBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup,
      @NonNull FullscreenErrorView fullscreenEv, @NonNull ImageView logoIv,
      @NonNull CircularProgressIndicator progress, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView titleTv, @NonNull CircularProgressIndicator userFlowProgress) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.fullscreenEv = fullscreenEv;
    this.logoIv = logoIv;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.userFlowProgress = userFlowProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found. Views are
    // checked in field order, and only the first absent one is reported.
    missingId: {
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

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only looks below it;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_flow_progress;
      CircularProgressIndicator userFlowProgress = ViewBindings.findChildViewById(rootView, id);
      if (userFlowProgress == null) {
        break missingId;
      }

      return new FragmentGreetingBinding((ConstraintLayout) rootView, contentGroup, fullscreenEv,
          logoIv, progress, rootLayout, titleTv, userFlowProgress);
    }
    // Example: a layout without title_tv arrives here with id equal to R.id.title_tv, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
