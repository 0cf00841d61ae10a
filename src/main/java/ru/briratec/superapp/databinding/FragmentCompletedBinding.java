/*
 * Binds the fragment_completed layout: a ConstraintLayout root with an accept icon, title and
 * description text, and one MaterialButton. inflate creates the tree with the layout's own root
 * and passes it to bind. bind looks up the four children in order and builds the binding. If a
 * child is absent, it throws a NullPointerException naming the first missing ID.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acceptIconIv;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private FragmentCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acceptIconIv, @NonNull MaterialButton button,
      @NonNull MaterialTextView descriptionTv, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.acceptIconIv = acceptIconIv;
    this.button = button;
    this.descriptionTv = descriptionTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_completed, parent, false);
    // With attachToParent true, parent must be non-null. The one-argument overload passes null
    // with false and never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.accept_icon_iv;
      AppCompatImageView acceptIconIv = ViewBindings.findChildViewById(rootView, id);
      if (acceptIconIv == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast rather than looked up because findChildViewById
      // searches only the root's descendants. Its place between description_tv and title_tv does
      // not change which missing ID gets reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentCompletedBinding((ConstraintLayout) rootView, acceptIconIv, button,
          descriptionTv, rootLayout, titleTv);
    }
    // Example: if accept_icon_iv, button and description_tv are found but title_tv is not, id
    // holds R.id.title_tv. The message then ends with that resource's name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
