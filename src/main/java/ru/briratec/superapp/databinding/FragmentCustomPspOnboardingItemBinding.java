/*
 * Holds typed references to the views of the fragment_custom_psp_onboarding_item layout, a
 * FrameLayout root with two ImageViews and three MaterialTextViews. Both inflate overloads end in
 * bind, which looks up bkg_iv, description_tv, image_iv, title_tv and welcome_title_tv in that
 * order. It throws a NullPointerException naming the first one that is missing, and only a
 * complete set reaches the private constructor.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentCustomPspOnboardingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bkgIv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialTextView welcomeTitleTv;

  private FragmentCustomPspOnboardingItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bkgIv, @NonNull MaterialTextView descriptionTv,
      @NonNull ImageView imageIv, @NonNull MaterialTextView titleTv,
      @NonNull MaterialTextView welcomeTitleTv) {
    this.rootView = rootView;
    this.bkgIv = bkgIv;
    this.descriptionTv = descriptionTv;
    this.imageIv = imageIv;
    this.titleTv = titleTv;
    this.welcomeTitleTv = welcomeTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomPspOnboardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomPspOnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_custom_psp_onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomPspOnboardingItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bkg_iv;
      ImageView bkgIv = ViewBindings.findChildViewById(rootView, id);
      if (bkgIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      // Assigning the result to MaterialTextView casts the found view, so a plain TextView under
      // description_tv throws ClassCastException rather than the missing-view error.
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.welcome_title_tv;
      MaterialTextView welcomeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new FragmentCustomPspOnboardingItemBinding((FrameLayout) rootView, bkgIv,
          descriptionTv, imageIv, titleTv, welcomeTitleTv);
    }
    // id holds the ID of the failed lookup. For example, it is R.id.welcome_title_tv when only
    // that view is absent, because the other four lookups passed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
