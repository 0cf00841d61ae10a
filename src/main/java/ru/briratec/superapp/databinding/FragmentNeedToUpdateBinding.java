/*
 * Gives typed access to the views of the fragment_need_to_update layout: an action button, an
 * image, a title and a description. inflate produces the layout and passes the root to bind, which
 * looks up each required id under that root and fills the final fields. rootLayout is not a child:
 * it is the root itself, so it and getRoot() return the same object. A missing view halts binding
 * with a NullPointerException naming the id that was not found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentNeedToUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ImageView infoIv;

  /**
   * The same object as rootView; it is taken by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentNeedToUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionBtn, @NonNull MaterialTextView descriptionTv,
      @NonNull ImageView infoIv, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.descriptionTv = descriptionTv;
    this.infoIv = infoIv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNeedToUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach off, then attaches by addView only when asked. With
   * attachToParent true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentNeedToUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_need_to_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is action_btn, description_tv, info_iv, then title_tv, with the root cast in between.
   * Example: if info_iv and title_tv are both absent, the break happens at info_iv, so the message
   * names info_iv.
   */
  @NonNull
  public static FragmentNeedToUpdateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.action_btn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.info_iv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.info_iv. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, before title_tv is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentNeedToUpdateBinding((ConstraintLayout) rootView, actionBtn, descriptionTv,
          infoIv, rootLayout, titleTv);
    }
    // Resolves the last assigned id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
