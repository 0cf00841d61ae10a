/*
 * Wraps the view tree of the layout_active_consultation_info layout resource. The inflate
 * overloads turn the resource into views and pass the root to bind, which looks up six required
 * children by id and hands them, with the root cast to FrameLayout, to the private constructor.
 * Callers then reach the children through the public final fields and the root through getRoot.
 * Since bind is the only way to build an instance, each field is set once and never null, and a
 * layout lacking any of the six ids fails at bind time rather than on first use.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class LayoutActiveConsultationInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View arrowView;

  @NonNull
  public final MaterialTextView countTv;

  @NonNull
  public final MaterialTextView durationTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ConstraintLayout infoCl;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Stores references only; bind, its sole caller, has already checked every argument for null.
   */
  private LayoutActiveConsultationInfoBinding(@NonNull FrameLayout rootView, @NonNull View arrowView,
      @NonNull MaterialTextView countTv, @NonNull MaterialTextView durationTv,
      @NonNull ImageView iconIv, @NonNull ConstraintLayout infoCl,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.countTv = countTv;
    this.durationTv = durationTv;
    this.iconIv = iconIv;
    this.infoCl = infoCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveConsultationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so layout_*
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveConsultationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_active_consultation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveConsultationInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.arrow_view;
      View arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.count_tv;
      MaterialTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      MaterialTextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.info_cl;
      ConstraintLayout infoCl = ViewBindings.findChildViewById(rootView, id);
      if (infoCl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all six children were found, so a root of another type throws
      // ClassCastException here instead of the NullPointerException below.
      return new LayoutActiveConsultationInfoBinding((FrameLayout) rootView, arrowView, countTv,
          durationTv, iconIv, infoCl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
