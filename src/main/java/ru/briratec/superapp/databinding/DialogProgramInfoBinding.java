/*
 * Binds the dialog_program_info layout, a LinearLayout holding a title, a subtitle, a description,
 * four numbered field text views and a top line view. inflate produces the root and delegates to
 * bind. bind looks up the eight children by ID and stops at the first absent one with a
 * NullPointerException that names it; otherwise it passes all eight to the private constructor.
 * All fields are final and set once, so an instance never queries the view hierarchy again after
 * binding.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class DialogProgramInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialTextView firstFieldTv;

  @NonNull
  public final MaterialTextView fourthFieldTv;

  @NonNull
  public final MaterialTextView secondFieldTv;

  @NonNull
  public final MaterialTextView subtitleTv;

  @NonNull
  public final MaterialTextView thirdFieldTv;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Declared as View rather than a text view, so any widget type under top_line satisfies the
   * lookup.
   */
  @NonNull
  public final View topLine;

  private DialogProgramInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull MaterialTextView firstFieldTv,
      @NonNull MaterialTextView fourthFieldTv, @NonNull MaterialTextView secondFieldTv,
      @NonNull MaterialTextView subtitleTv, @NonNull MaterialTextView thirdFieldTv,
      @NonNull MaterialTextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.firstFieldTv = firstFieldTv;
    this.fourthFieldTv = fourthFieldTv;
    this.secondFieldTv = secondFieldTv;
    this.subtitleTv = subtitleTv;
    this.thirdFieldTv = thirdFieldTv;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgramInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgramInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation rather than inside it, so bind always receives this
    // layout's own LinearLayout root, even when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_program_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgramInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical order of the ID names, not in field-number order, so
    // fourth_field_tv is checked before second_field_tv.
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.first_field_tv;
      MaterialTextView firstFieldTv = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldTv == null) {
        break missingId;
      }

      id = R.id.fourth_field_tv;
      MaterialTextView fourthFieldTv = ViewBindings.findChildViewById(rootView, id);
      if (fourthFieldTv == null) {
        break missingId;
      }

      id = R.id.second_field_tv;
      MaterialTextView secondFieldTv = ViewBindings.findChildViewById(rootView, id);
      if (secondFieldTv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      MaterialTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.third_field_tv;
      MaterialTextView thirdFieldTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdFieldTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        // Example: with second_field_tv and title_tv both absent, the break happens at
        // second_field_tv, so that ID is reported and title_tv is never checked.
        break missingId;
      }

      // The constructor parameters follow the same alphabetical order as the lookups. Because most
      // share the MaterialTextView type, a reordered argument list would still compile but swap
      // text views between fields.
      return new DialogProgramInfoBinding((LinearLayout) rootView, descriptionTv, firstFieldTv,
          fourthFieldTv, secondFieldTv, subtitleTv, thirdFieldTv, titleTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
