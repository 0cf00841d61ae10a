/*
 * Ties the bottom-sheet layout for choosing a location to typed references for its ten named child
 * views and its ConstraintLayout root. inflate builds the view tree from the layout resource and
 * hands it to bind. bind looks up every required child by id and only then calls the private
 * constructor, so an instance exists only when every view was found. Callers either inflate a
 * fresh tree or bind one that already exists, then read the public final fields, and getRoot
 * supplies the view to place in a dialog or container.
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

public final class DialogBottomSheetMyLocationChooserBinding implements ViewBinding {
  /**
   * This is the same object passed to bind. It is private, so callers reach it only through
   * getRoot, which returns it typed as ConstraintLayout.
   */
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

  @NonNull
  public final RecyclerView locationsRv;

  @NonNull
  public final AppCompatEditText searchLocationView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View topLine;

  /**
   * Private, so every instance comes from bind after each argument has passed its null check.
   */
  private DialogBottomSheetMyLocationChooserBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogBottomSheetMyLocationChooserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached, with no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetMyLocationChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. The parent only supplies layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_my_location_chooser, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetMyLocationChooserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id first, so after a break the variable names the missing view. For
    // example, if cancel_tv is found but choose_btn is not, the block exits with id equal to
    // R.id.choose_btn.
    missingId: {
      id = R.id.cancel_tv;
      // Searched among the descendants of rootView, not the root itself.
      MaterialTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.choose_btn;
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

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new DialogBottomSheetMyLocationChooserBinding((ConstraintLayout) rootView, cancelTv,
          chooseBtn, clearButton, errorIv, errorTv, filterProgress, locationsRv, searchLocationView,
          title, topLine);
    }
    // Turns the numeric id into its full resource name, so the message ends in something like
    // id/choose_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of bind and inflate never receive a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
