/*
 * Holds typed references to the views of the health diary layout, whose root is a FrameLayout.
 * Both inflate overloads inflate the layout without attaching it, add it to a parent only on
 * request, and pass the root to bind. bind looks up each required child by ID and either builds
 * the binding or throws, naming the first ID not found. Every reference is final and set once in
 * the private constructor, so a binding can only come from bind.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewHealthDiaryBinding implements ViewBinding {
  /**
   * The same object bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView diaryDescriptionTv;

  @NonNull
  public final View diaryDividerView;

  @NonNull
  public final MaterialButton diaryFillBtn;

  @NonNull
  public final ImageView diaryIcon;

  @NonNull
  public final MaterialTextView diaryNextFillDateTv;

  @NonNull
  public final MaterialTextView diaryTitleTv;

  private ViewHealthDiaryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView diaryDescriptionTv,
      @NonNull View diaryDividerView, @NonNull MaterialButton diaryFillBtn,
      @NonNull ImageView diaryIcon, @NonNull MaterialTextView diaryNextFillDateTv,
      @NonNull MaterialTextView diaryTitleTv) {
    this.rootView = rootView;
    this.container = container;
    this.diaryDescriptionTv = diaryDescriptionTv;
    this.diaryDividerView = diaryDividerView;
    this.diaryFillBtn = diaryFillBtn;
    this.diaryIcon = diaryIcon;
    this.diaryNextFillDateTv = diaryNextFillDateTv;
    this.diaryTitleTv = diaryTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters; attaching is done separately below so it happens only when asked. If
    // attachToParent is true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_health_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthDiaryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    // Lookups run in field order and stop at the first miss: if container is found but
    // diary_description_tv is not, id still holds R.id.diary_description_tv when the block is
    // left, the later views are never searched, and the message names that ID.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.diary_description_tv;
      MaterialTextView diaryDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (diaryDescriptionTv == null) {
        break missingId;
      }

      id = R.id.diary_divider_view;
      View diaryDividerView = ViewBindings.findChildViewById(rootView, id);
      if (diaryDividerView == null) {
        break missingId;
      }

      id = R.id.diary_fill_btn;
      MaterialButton diaryFillBtn = ViewBindings.findChildViewById(rootView, id);
      if (diaryFillBtn == null) {
        break missingId;
      }

      id = R.id.diary_icon;
      ImageView diaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (diaryIcon == null) {
        break missingId;
      }

      id = R.id.diary_next_fill_date_tv;
      MaterialTextView diaryNextFillDateTv = ViewBindings.findChildViewById(rootView, id);
      if (diaryNextFillDateTv == null) {
        break missingId;
      }

      id = R.id.diary_title_tv;
      MaterialTextView diaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (diaryTitleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ViewHealthDiaryBinding((FrameLayout) rootView, container, diaryDescriptionTv,
          diaryDividerView, diaryFillBtn, diaryIcon, diaryNextFillDateTv, diaryTitleTv);
    }
    // Only reached through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
