/*
 * Wraps the location chooser bottom sheet: a search field with a clear icon, a filter progress
 * indicator, a RecyclerView, an error icon and text, and choose and cancel controls. inflate loads
 * the layout and passes its root to bind. bind resolves all ten children by id and throws on the
 * first absent one; the private constructor then stores them once.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class DialogBottomSheetLightPspMyLocationChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cancelTv;

  @NonNull
  public final ProgressButtonView chooseBtn;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final CircularProgressIndicator filterProgress;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so whoever uses the
   * binding must configure it.
   */
  @NonNull
  public final RecyclerView locationsRv;

  @NonNull
  public final AppCompatEditText searchLocationView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View topLine;

  private DialogBottomSheetLightPspMyLocationChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cancelTv, @NonNull ProgressButtonView chooseBtn,
      @NonNull ImageView clearButton, @NonNull ImageView errorIv, @NonNull TextView errorTv,
      @NonNull CircularProgressIndicator filterProgress, @NonNull RecyclerView locationsRv,
      @NonNull AppCompatEditText searchLocationView, @NonNull MaterialTextView title,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.chooseBtn = chooseBtn;
    this.clearButton = clearButton;
    this.errorIv = errorIv;
    this.errorTv = errorTv;
    this.filterProgress = filterProgress;
    this.locationsRv = locationsRv;
    this.searchLocationView = searchLocationView;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetLightPspMyLocationChooserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_* attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetLightPspMyLocationChooserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and the addView below
    // attaches, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_light_psp_my_location_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetLightPspMyLocationChooserBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, cancel_tv first and top_line last. A break leaves id on the
    // first absent view: if only filter_progress is absent, the five earlier lookups succeed and
    // the message names filter_progress.
    missingId: {
      id = R.id.cancel_tv;
      MaterialTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.choose_btn;
      // The generic lookup returns whatever view has this id; if it is not a ProgressButtonView,
      // this assignment throws ClassCastException rather than reaching the absent-view path.
      ProgressButtonView chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.error_iv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.filter_progress;
      CircularProgressIndicator filterProgress = ViewBindings.findChildViewById(rootView, id);
      if (filterProgress == null) {
        break missingId;
      }

      id = R.id.locations_rv;
      RecyclerView locationsRv = ViewBindings.findChildViewById(rootView, id);
      if (locationsRv == null) {
        break missingId;
      }

      id = R.id.search_location_view;
      AppCompatEditText searchLocationView = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationView == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast without an id check, so a root that is not a ConstraintLayout fails here
      // only after all ten lookups pass.
      return new DialogBottomSheetLightPspMyLocationChooserBinding((ConstraintLayout) rootView,
          cancelTv, chooseBtn, clearButton, errorIv, errorTv, filterProgress, locationsRv,
          searchLocationView, title, topLine);
    }
    // The message carries a package:id/entry name for the single view that stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
