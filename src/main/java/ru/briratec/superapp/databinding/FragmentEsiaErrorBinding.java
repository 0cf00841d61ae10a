/*
 * Binds the fragment_esia_error layout: a ConstraintLayout root with an icon, a title, a
 * description and primary and secondary MaterialButtons. The inflate overloads produce the view
 * tree and pass it to bind. bind looks up the five children by id in a fixed order, uses the root
 * itself for rootLayout, and constructs the holder only once every lookup has succeeded. Otherwise
 * it throws a NullPointerException that carries the resource name of the first missing id.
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

public final class FragmentEsiaErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acceptIconIv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialButton primaryBtn;

  /**
   * The root ConstraintLayout again, under a second name, and not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton secondaryBtn;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentEsiaErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acceptIconIv, @NonNull MaterialTextView descriptionTv,
      @NonNull MaterialButton primaryBtn, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton secondaryBtn, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.acceptIconIv = acceptIconIv;
    this.descriptionTv = descriptionTv;
    this.primaryBtn = primaryBtn;
    this.rootLayout = rootLayout;
    this.secondaryBtn = secondaryBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsiaErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsiaErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag is false lets the inflater size the root for that
    // parent. The explicit addView that follows then performs the attach, and it dereferences
    // parent.
    View root = inflater.inflate(R.layout.fragment_esia_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsiaErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that a break from this block always reports the lookup
    // that just failed.
    missingId: {
      id = R.id.accept_icon_iv;
      AppCompatImageView acceptIconIv = ViewBindings.findChildViewById(rootView, id);
      if (acceptIconIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.primary_btn;
      MaterialButton primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      // The root doubles as rootLayout. No null check is needed because rootView is non-null, but
      // the cast fails with ClassCastException if the root is some other view type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Checked after primary_btn, so when both buttons are absent only primary_btn appears in the
      // message.
      id = R.id.secondary_btn;
      MaterialButton secondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentEsiaErrorBinding((ConstraintLayout) rootView, acceptIconIv,
          descriptionTv, primaryBtn, rootLayout, secondaryBtn, titleTv);
    }
    // getResourceName maps the failed id back to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
