/*
 * Holds typed references to the three placeholder views of the item_light_psp_drugs_skeleton
 * layout, whose root is a ShimmerFrameLayout. inflate builds the layout and hands its root to
 * bind. bind returns a binding once consultation_description, consultation_name and title are all
 * found, and otherwise throws, naming the first missing one. ItemLightPspDrugsBinding binds its
 * loading_skeleton child through this class.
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

public final class ItemLightPspDrugsSkeletonBinding implements ViewBinding {
  /**
   * Typed as ShimmerFrameLayout so getRoot returns the shimmer container without a cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View consultationDescription;

  @NonNull
  public final View consultationName;

  @NonNull
  public final View title;

  /**
   * Private; bind passes only views it has already found.
   */
  private ItemLightPspDrugsSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View consultationDescription, @NonNull View consultationName,
      @NonNull View title) {
    this.rootView = rootView;
    this.consultationDescription = consultationDescription;
    this.consultationName = consultationName;
    this.title = title;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspDrugsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Otherwise parent only informs the root's layout params.
   */
  @NonNull
  public static ItemLightPspDrugsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_psp_drugs_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * consultation_description is checked first, then consultation_name, then title. With title as
   * the only missing view, the message names title.
   */
  @NonNull
  public static ItemLightPspDrugsSkeletonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.consultation_description;
      View consultationDescription = ViewBindings.findChildViewById(rootView, id);
      if (consultationDescription == null) {
        break missingId;
      }

      id = R.id.consultation_name;
      View consultationName = ViewBindings.findChildViewById(rootView, id);
      if (consultationName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. If rootView is not a ShimmerFrameLayout, this
      // cast throws ClassCastException.
      return new ItemLightPspDrugsSkeletonBinding((ShimmerFrameLayout) rootView,
          consultationDescription, consultationName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
