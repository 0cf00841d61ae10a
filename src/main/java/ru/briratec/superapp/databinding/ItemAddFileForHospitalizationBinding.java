/*
 * Wraps the single-image layout item_add_file_for_hospitalization in a holder that exposes its
 * FrameLayout root and clip image; inflate builds the layout, and bind finds the one child by ID
 * and throws if it is absent.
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

import ru.briratec.superapp.R;

public final class ItemAddFileForHospitalizationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clipIv;

  private ItemAddFileForHospitalizationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView clipIv) {
    this.rootView = rootView;
    this.clipIv = clipIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFileForHospitalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFileForHospitalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens in the next step, so
    // the bound root stays the inflated FrameLayout.
    View root = inflater.inflate(R.layout.item_add_file_for_hospitalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFileForHospitalizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the exception after the block can report which ID was
      // missing.
      id = R.id.clip_iv;
      ImageView clipIv = ViewBindings.findChildViewById(rootView, id);
      if (clipIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemAddFileForHospitalizationBinding((FrameLayout) rootView, clipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
