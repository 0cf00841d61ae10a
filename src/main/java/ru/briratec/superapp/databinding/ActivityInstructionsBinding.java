/*
 * Inflates or binds the instructions layout and checks its four required children: hint text,
 * instructions container, header and toolbar. The inflate methods hand the inflated root to bind,
 * which finds these children under the root in that order, casts the root to LinearLayout and
 * builds the handle; the first child not found ends the search with a NullPointerException naming
 * its id.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * Typed handles to the instructions layout: toolbar, header, hint and the container the
 * instruction views are added to.
 */
public final class ActivityInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView hintTv;

  @NonNull
  public final LinearLayout instructionsContainer;

  @NonNull
  public final MaterialTextView instructionsHeader;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView hintTv, @NonNull LinearLayout instructionsContainer,
      @NonNull MaterialTextView instructionsHeader, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.instructionsContainer = instructionsContainer;
    this.instructionsHeader = instructionsHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root, which bind needs; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint_tv;
      MaterialTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // The view under this id is assigned as a LinearLayout; a view of another type fails with
      // ClassCastException on assignment.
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

      // Reached only once every lookup returned a view.
      return new ActivityInstructionsBinding((LinearLayout) rootView, hintTv, instructionsContainer,
          instructionsHeader, toolbar);
    }
    // With only the header missing, the hint and container are found, and the message names
    // instructions_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
