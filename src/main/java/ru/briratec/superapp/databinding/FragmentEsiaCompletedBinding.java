/*
 * Binds the fragment_esia_completed layout: a ConstraintLayout root with an icon, one
 * MaterialButton, a description and a title. inflate creates the tree and delegates to bind. bind
 * finds each child by id and either returns a fully populated holder or throws naming the first
 * view it could not find. rootLayout and getRoot return the same ConstraintLayout.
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

public final class FragmentEsiaCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acceptIconIv;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView descriptionTv;

  /**
   * Alias of the root view; bind assigns it from the root without any id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentEsiaCompletedBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEsiaCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsiaCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView after inflation rather than by the inflater, so a
    // null parent is only acceptable when it is false.
    View root = inflater.inflate(R.layout.fragment_esia_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsiaCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block, leaving id at the view that failed so the message
    // after it can name that view.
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

      // Taken from the root by cast, not searched, so it never triggers the missing-view path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentEsiaCompletedBinding((ConstraintLayout) rootView, acceptIconIv, button,
          descriptionTv, rootLayout, titleTv);
    }
    // Turns the id into package:id/name form for the message. If description_tv is the first
    // absent view in check order, that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
