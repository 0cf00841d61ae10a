/*
 * Binds the item_doctor_consultation_date_info layout to thirteen typed fields under a
 * ConstraintLayout root, covering MaterialTextViews, ImageViews, a ShapeableImageView, a nested
 * ConstraintLayout and a constraint Group. inflate creates the tree and passes it to bind. bind
 * checks each child by id, in alphabetical order of the field names, and throws at the first
 * absent one. The instance is built only after all thirteen lookups succeed, so every public field
 * is non-null once a binding is returned.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemDoctorConsultationDateInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView aboutShortTv;

  @NonNull
  public final MaterialTextView aboutTitleTv;

  @NonNull
  public final ImageView audioCallIv;

  @NonNull
  public final ImageView chatIv;

  /**
   * A ConstraintLayout Group has an id and is looked up like any child view. As a Group, changing
   * its visibility applies to the views it references.
   */
  @NonNull
  public final Group doctorAboutGroup;

  @NonNull
  public final ShapeableImageView imageIv;

  @NonNull
  public final MaterialTextView nameTv;

  @NonNull
  public final MaterialTextView positionTv;

  @NonNull
  public final MaterialTextView practiceYearsTv;

  @NonNull
  public final MaterialTextView readMoreBtnTv;

  /**
   * ViewBindings.findChildViewById searches descendants at any depth, not only direct children.
   * This is why views nested inside containers like this one can still be bound from the root.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ImageView videoCallIv;

  @NonNull
  public final MaterialTextView workplaceTv;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ItemDoctorConsultationDateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView aboutShortTv, @NonNull MaterialTextView aboutTitleTv,
      @NonNull ImageView audioCallIv, @NonNull ImageView chatIv,
      @NonNull Group doctorAboutGroup, @NonNull ShapeableImageView imageIv,
      @NonNull MaterialTextView nameTv, @NonNull MaterialTextView positionTv,
      @NonNull MaterialTextView practiceYearsTv, @NonNull MaterialTextView readMoreBtnTv,
      @NonNull ConstraintLayout topContainer, @NonNull ImageView videoCallIv,
      @NonNull MaterialTextView workplaceTv) {
    this.rootView = rootView;
    this.aboutShortTv = aboutShortTv;
    this.aboutTitleTv = aboutTitleTv;
    this.audioCallIv = audioCallIv;
    this.chatIv = chatIv;
    this.doctorAboutGroup = doctorAboutGroup;
    this.imageIv = imageIv;
    this.nameTv = nameTv;
    this.positionTv = positionTv;
    this.practiceYearsTv = practiceYearsTv;
    this.readMoreBtnTv = readMoreBtnTv;
    this.topContainer = topContainer;
    this.videoCallIv = videoCallIv;
    this.workplaceTv = workplaceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorConsultationDateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a convenience overload for callers with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorConsultationDateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is always passed for attaching, inflate returns this layout's root, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_doctor_consultation_date_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorConsultationDateInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // All thirteen lookups share the single id variable. Each reassignment marks which view the
      // next check concerns, so the throw after the block can report it.
      id = R.id.about_short_tv;
      MaterialTextView aboutShortTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutShortTv == null) {
        break missingId;
      }

      id = R.id.about_title_tv;
      MaterialTextView aboutTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitleTv == null) {
        break missingId;
      }

      id = R.id.audio_call_iv;
      ImageView audioCallIv = ViewBindings.findChildViewById(rootView, id);
      if (audioCallIv == null) {
        break missingId;
      }

      id = R.id.chat_iv;
      ImageView chatIv = ViewBindings.findChildViewById(rootView, id);
      if (chatIv == null) {
        break missingId;
      }

      // If the Group is missing, the lookups from image_iv onward never run, and
      // doctor_about_group is the view named in the message.
      id = R.id.doctor_about_group;
      Group doctorAboutGroup = ViewBindings.findChildViewById(rootView, id);
      if (doctorAboutGroup == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ShapeableImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.position_tv;
      MaterialTextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.practice_years_tv;
      MaterialTextView practiceYearsTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceYearsTv == null) {
        break missingId;
      }

      id = R.id.read_more_btn_tv;
      MaterialTextView readMoreBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (readMoreBtnTv == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.video_call_iv;
      ImageView videoCallIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallIv == null) {
        break missingId;
      }

      id = R.id.workplace_tv;
      MaterialTextView workplaceTv = ViewBindings.findChildViewById(rootView, id);
      if (workplaceTv == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order. The types alone
      // would not catch two swapped text fields, since seven of them are MaterialTextView.
      return new ItemDoctorConsultationDateInfoBinding((ConstraintLayout) rootView, aboutShortTv,
          aboutTitleTv, audioCallIv, chatIv, doctorAboutGroup, imageIv, nameTv, positionTv,
          practiceYearsTv, readMoreBtnTv, topContainer, videoCallIv, workplaceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failure of only the last lookup, for example, produces a message ending in
    // id/workplace_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
