/*
 * Wraps the views of the fragment_medpacs_onboarding_item layout in typed final fields. inflate
 * creates the layout and calls bind, which looks up the description text, the image and the title
 * by id under the root. It constructs the instance only when all three are found, and otherwise
 * throws a NullPointerException naming the first one missing.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentMedpacsOnboardingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentMedpacsOnboardingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull ImageView imageIv,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.imageIv = imageIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static FragmentMedpacsOnboardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; addView does the attaching when it is asked for, and
   * it needs a non-null parent then.
   */
  @NonNull
  public static FragmentMedpacsOnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medpacs_onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks description_tv, then image_iv, then title_tv. Example: if image_iv is missing,
   * description_tv has already been found, the break happens with id set to R.id.image_iv, and
   * title_tv is never looked up.
   */
  @NonNull
  public static FragmentMedpacsOnboardingItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.description_tv;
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

      // The root is cast to ConstraintLayout here and fails with ClassCastException for any other
      // root type.
      return new FragmentMedpacsOnboardingItemBinding((ConstraintLayout) rootView, descriptionTv,
          imageIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
