/*
 * Binds a coming-soon course item: a FrameLayout root holding an availability text, a remind text,
 * a circular progress indicator and a title. inflate goes through bind, which finds four children
 * by ID and reuses the root as backgroundLayout. A binding is built only when all four lookups
 * succeed; otherwise bind throws naming the first missing ID.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPspComingSoonCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView availableAfterDaysTv;

  /**
   * Refers to the root FrameLayout itself, so it equals getRoot and needs no ID of its own.
   */
  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final MaterialTextView remindTv;

  @NonNull
  public final CircularProgressIndicator reminderIndicator;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemPspComingSoonCourseBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView availableAfterDaysTv, @NonNull FrameLayout backgroundLayout,
      @NonNull MaterialTextView remindTv, @NonNull CircularProgressIndicator reminderIndicator,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.availableAfterDaysTv = availableAfterDaysTv;
    this.backgroundLayout = backgroundLayout;
    this.remindTv = remindTv;
    this.reminderIndicator = reminderIndicator;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPspComingSoonCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPspComingSoonCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only sets layout params; the manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_psp_coming_soon_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPspComingSoonCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is available_after_days_tv, remind_tv, reminder_indicator, title_tv; e.g. with
    // remind_tv absent, id still holds R.id.remind_tv at the break and the message ends in
    // id/remind_tv.
    missingId: {
      id = R.id.available_after_days_tv;
      MaterialTextView availableAfterDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (availableAfterDaysTv == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot cause the missing-view error; it sits between
      // lookups but leaves id unchanged.
      FrameLayout backgroundLayout = (FrameLayout) rootView;

      id = R.id.remind_tv;
      MaterialTextView remindTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTv == null) {
        break missingId;
      }

      id = R.id.reminder_indicator;
      // The view with this ID must be a CircularProgressIndicator or a subclass, or the assignment
      // throws ClassCastException.
      CircularProgressIndicator reminderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (reminderIndicator == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemPspComingSoonCourseBinding((FrameLayout) rootView, availableAfterDaysTv,
          backgroundLayout, remindTv, reminderIndicator, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
