/*
 * Holds typed references to the views of the activity_light_psp_instruction layout, whose root is
 * a ScrollView. The layout holds a toolbar, a divider, a header, a hint and a LinearLayout that
 * holds the instruction entries. Both inflate methods delegate to bind, which requires all five
 * views and throws naming the first one not found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ActivityLightPspInstructionBinding implements ViewBinding {
  /**
   * Typed as ScrollView rather than ConstraintLayout, so getRoot returns a ScrollView and bind's
   * final cast expects one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView hintTv;

  /**
   * A LinearLayout found by id; it is bound as a plain container, and nothing here adds children
   * to it.
   */
  @NonNull
  public final LinearLayout instructionsContainer;

  @NonNull
  public final MaterialTextView instructionsHeader;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLightPspInstructionBinding(@NonNull ScrollView rootView,
      @NonNull View dividerView, @NonNull MaterialTextView hintTv,
      @NonNull LinearLayout instructionsContainer, @NonNull MaterialTextView instructionsHeader,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.hintTv = hintTv;
    this.instructionsContainer = instructionsContainer;
    this.instructionsHeader = instructionsHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightPspInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightPspInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; attaching to a non-null
    // parent happens only below.
    View root = inflater.inflate(R.layout.activity_light_psp_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightPspInstructionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup, so breaking on, for example, a missing hint_tv reports hint_tv
    // rather than an earlier id.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      MaterialTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.instructions_container;
      LinearLayout instructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContainer == null) {
        break missingId;
      }

      id = R.id.instructions_header;
      MaterialTextView instructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (instructionsHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a ScrollView.
      return new ActivityLightPspInstructionBinding((ScrollView) rootView, dividerView, hintTv,
          instructionsContainer, instructionsHeader, toolbar);
    }
    // Produces the package:type/entry name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
