/*
 * Wraps the view tree of the layout_dashboard_future_event_skeleton layout resource: a
 * ConstraintLayout root with nine required children, each typed as plain View. inflate builds the
 * tree from the resource and calls bind, which resolves the nine ids one by one, stops at the
 * first absent one, and constructs the binding only when all are found. The fields are final and
 * public, so callers read the views directly once binding succeeds, and getRoot returns the
 * ConstraintLayout itself.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class LayoutDashboardFutureEventSkeletonBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower type ConstraintLayout, which the ViewBinding interface
   * allows as a covariant return.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dateSkeletonView;

  @NonNull
  public final View daySkeletonView;

  @NonNull
  public final View delimiterView;

  @NonNull
  public final View descSkeletonView;

  @NonNull
  public final View nameSkeletonView;

  @NonNull
  public final View photoSkeletonView;

  @NonNull
  public final View specialtySkeletonView;

  @NonNull
  public final View typeSkeletonView;

  @NonNull
  public final View unknownSkeletonView;

  /**
   * Nine of the ten parameters share the type View, so the argument order in bind must match this
   * list exactly, or views land in the wrong fields with no compile error.
   */
  private LayoutDashboardFutureEventSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dateSkeletonView, @NonNull View daySkeletonView, @NonNull View delimiterView,
      @NonNull View descSkeletonView, @NonNull View nameSkeletonView,
      @NonNull View photoSkeletonView, @NonNull View specialtySkeletonView,
      @NonNull View typeSkeletonView, @NonNull View unknownSkeletonView) {
    this.rootView = rootView;
    this.dateSkeletonView = dateSkeletonView;
    this.daySkeletonView = daySkeletonView;
    this.delimiterView = delimiterView;
    this.descSkeletonView = descSkeletonView;
    this.nameSkeletonView = nameSkeletonView;
    this.photoSkeletonView = photoSkeletonView;
    this.specialtySkeletonView = specialtySkeletonView;
    this.typeSkeletonView = typeSkeletonView;
    this.unknownSkeletonView = unknownSkeletonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardFutureEventSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so layout_* attributes on the layout's root element are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardFutureEventSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself; attaching
    // is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dashboard_future_event_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardFutureEventSkeletonBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.date_skeleton_view;
      View dateSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (dateSkeletonView == null) {
        break missingId;
      }

      id = R.id.day_skeleton_view;
      View daySkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (daySkeletonView == null) {
        break missingId;
      }

      // Example: a tree holding the date and day views but no delimiter_view breaks out here with
      // id equal to R.id.delimiter_view, and the six lookups after it are skipped.
      id = R.id.delimiter_view;
      View delimiterView = ViewBindings.findChildViewById(rootView, id);
      if (delimiterView == null) {
        break missingId;
      }

      id = R.id.desc_skeleton_view;
      View descSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (descSkeletonView == null) {
        break missingId;
      }

      id = R.id.name_skeleton_view;
      View nameSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (nameSkeletonView == null) {
        break missingId;
      }

      id = R.id.photo_skeleton_view;
      View photoSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (photoSkeletonView == null) {
        break missingId;
      }

      id = R.id.specialty_skeleton_view;
      View specialtySkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (specialtySkeletonView == null) {
        break missingId;
      }

      id = R.id.type_skeleton_view;
      View typeSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (typeSkeletonView == null) {
        break missingId;
      }

      id = R.id.unknown_skeleton_view;
      View unknownSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (unknownSkeletonView == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutDashboardFutureEventSkeletonBinding((ConstraintLayout) rootView,
          dateSkeletonView, daySkeletonView, delimiterView, descSkeletonView, nameSkeletonView,
          photoSkeletonView, specialtySkeletonView, typeSkeletonView, unknownSkeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id only; further missing children
    // are not reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
