/*
 * Binds the medcard empty-events layout to typed final fields. Its ConstraintLayout root holds an
 * image, two texts, a reload button and a Flow helper. inflate creates the root and delegates to
 * bind, which looks up five ids in order. It throws, naming the first missing one, or else returns
 * a new binding. rootLayout is the root itself, so it and getRoot() refer to one view.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class LayoutMedcardNoEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarIv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialButton reloadBtn;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Flow is a ConstraintLayout helper that is itself a View, so it is found by id like the other
   * children.
   */
  @NonNull
  public final Flow wrapFlow;

  private LayoutMedcardNoEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarIv, @NonNull MaterialTextView descriptionTv,
      @NonNull MaterialButton reloadBtn, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView titleTv, @NonNull Flow wrapFlow) {
    this.rootView = rootView;
    this.calendarIv = calendarIv;
    this.descriptionTv = descriptionTv;
    this.reloadBtn = reloadBtn;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.wrapFlow = wrapFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedcardNoEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedcardNoEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_medcard_no_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedcardNoEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendar_iv;
      ImageView calendarIv = ViewBindings.findChildViewById(rootView, id);
      if (calendarIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.reload_btn;
      MaterialButton reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      // This cast sits between the reload_btn and title_tv checks. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only if calendar_iv, description_tv
      // and reload_btn were all found; otherwise the missing-view error comes first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wrap_flow;
      Flow wrapFlow = ViewBindings.findChildViewById(rootView, id);
      if (wrapFlow == null) {
        break missingId;
      }

      return new LayoutMedcardNoEventsBinding((ConstraintLayout) rootView, calendarIv,
          descriptionTv, reloadBtn, rootLayout, titleTv, wrapFlow);
    }
    // If only wrap_flow is absent, the message ends in id/wrap_flow, the last of the five checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
