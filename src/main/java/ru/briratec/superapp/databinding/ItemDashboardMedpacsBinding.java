/*
 * Binds item_dashboard_medpacs: a ConstraintLayout root with a title, a duration text and an arrow
 * image. inflate builds the tree, optionally attaches it, and calls bind. bind finds arrow,
 * duration_tv and title_tv in that order and fails on the first absent one. The views are then
 * exposed as public final fields.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemDashboardMedpacsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image found under the id arrow; a different widget class under that id fails the cast in bind.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialTextView durationTv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemDashboardMedpacsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull MaterialTextView durationTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.durationTv = durationTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMedpacsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardMedpacsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an explicit addView; a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.item_dashboard_medpacs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMedpacsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      // Searches only below rootView, never rootView itself.
      MaterialTextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's top element.
      return new ItemDashboardMedpacsBinding((ConstraintLayout) rootView, arrow, durationTv,
          titleTv);
    }
    // For example, with duration_tv absent, arrow is found, id still holds R.id.duration_tv,
    // title_tv is never looked up, and the message names duration_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
