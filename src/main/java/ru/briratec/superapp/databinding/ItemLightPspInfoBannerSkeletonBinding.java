/*
 * Binds the item_light_psp_info_banner_skeleton layout, a shimmer root with three line
 * placeholders. inflate builds the tree and delegates to bind. bind finds all three lines or
 * throws with the first missing id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.briratec.superapp.R;

public final class ItemLightPspInfoBannerSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Set only through the private constructor, so bind is the single way to obtain a filled
   * instance.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  private ItemLightPspInfoBannerSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View firstLine, @NonNull View secondLine, @NonNull View thirdLine) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspInfoBannerSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspInfoBannerSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root; attaching with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.item_light_psp_info_banner_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspInfoBannerSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup; for example, a missing second_line leaves id at
    // second_line and skips third_line.
    missingId: {
      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.third_line;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      return new ItemLightPspInfoBannerSkeletonBinding((ShimmerFrameLayout) rootView, firstLine,
          secondLine, thirdLine);
    }
    // The message carries the resource name, not the raw int, of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
