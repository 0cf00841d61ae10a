/*
 * Binds the item_medical_event_text layout, a ConstraintLayout holding two MaterialTextViews with
 * ids subtitle_medical_event_tv and title_medical_event_tv. Both inflate methods route through
 * bind, which looks up the two children and throws if either is absent, so a returned binding
 * always has both fields set.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemMedicalEventTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView subtitleMedicalEventTv;

  @NonNull
  public final MaterialTextView titleMedicalEventTv;

  private ItemMedicalEventTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView subtitleMedicalEventTv,
      @NonNull MaterialTextView titleMedicalEventTv) {
    this.rootView = rootView;
    this.subtitleMedicalEventTv = subtitleMedicalEventTv;
    this.titleMedicalEventTv = titleMedicalEventTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalEventTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalEventTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root instead of the parent; when attachment is
    // requested it happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medical_event_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalEventTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The subtitle is checked before the title, so when both are missing the exception names
      // subtitle_medical_event_tv.
      id = R.id.subtitle_medical_event_tv;
      MaterialTextView subtitleMedicalEventTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleMedicalEventTv == null) {
        break missingId;
      }

      id = R.id.title_medical_event_tv;
      MaterialTextView titleMedicalEventTv = ViewBindings.findChildViewById(rootView, id);
      if (titleMedicalEventTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemMedicalEventTextBinding((ConstraintLayout) rootView, subtitleMedicalEventTv,
          titleMedicalEventTv);
    }
    // The id of the failed lookup becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
