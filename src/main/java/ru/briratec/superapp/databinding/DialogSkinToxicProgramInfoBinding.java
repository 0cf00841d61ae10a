/*
 * Binds the dialog_skin_toxic_program_info layout: a LinearLayout root with title, subtitle,
 * description and extra description texts, five numbered field texts and a top line view. A root
 * from inflate or from the caller goes to bind, which checks the ten children by ID in a fixed
 * order. The first absent child aborts the call with a NullPointerException naming it; otherwise
 * all ten children and the root are stored. The only state is those fields, set once in the
 * private constructor.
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

public final class DialogSkinToxicProgramInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialTextView extraDescriptionTv;

  @NonNull
  public final MaterialTextView firstFieldTv;

  /**
   * Bound to the ID fiveth_field_tv; the lookup uses that exact resource name.
   */
  @NonNull
  public final MaterialTextView fivethFieldTv;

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
   * Plain View type, so whatever widget sits at top_line is accepted.
   */
  @NonNull
  public final View topLine;

  private DialogSkinToxicProgramInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull MaterialTextView extraDescriptionTv,
      @NonNull MaterialTextView firstFieldTv, @NonNull MaterialTextView fivethFieldTv,
      @NonNull MaterialTextView fourthFieldTv, @NonNull MaterialTextView secondFieldTv,
      @NonNull MaterialTextView subtitleTv, @NonNull MaterialTextView thirdFieldTv,
      @NonNull MaterialTextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.extraDescriptionTv = extraDescriptionTv;
    this.firstFieldTv = firstFieldTv;
    this.fivethFieldTv = fivethFieldTv;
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
  public static DialogSkinToxicProgramInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes produce no LayoutParams, and the
    // caller must attach the root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkinToxicProgramInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, which keeps its return value as this layout's root. The
    // optional attach follows and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_skin_toxic_program_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkinToxicProgramInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // IDs are checked alphabetically, so fiveth_field_tv comes before fourth_field_tv, and
    // second_field_tv comes after both.
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.extra_description_tv;
      MaterialTextView extraDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (extraDescriptionTv == null) {
        break missingId;
      }

      id = R.id.first_field_tv;
      MaterialTextView firstFieldTv = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldTv == null) {
        break missingId;
      }

      id = R.id.fiveth_field_tv;
      MaterialTextView fivethFieldTv = ViewBindings.findChildViewById(rootView, id);
      if (fivethFieldTv == null) {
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
        break missingId;
      }

      // Argument order mirrors the lookup order. Nine of the ten children share the
      // MaterialTextView type, so a swap here would compile and bind texts to the wrong fields.
      return new DialogSkinToxicProgramInfoBinding((LinearLayout) rootView, descriptionTv,
          extraDescriptionTv, firstFieldTv, fivethFieldTv, fourthFieldTv, secondFieldTv, subtitleTv,
          thirdFieldTv, titleTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if extra_description_tv and top_line were both absent, the block breaks at the
    // second lookup. The message names extra_description_tv, and the remaining eight IDs are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
