/*
 * Connects the fragment_dialog_light_psp_features layout to typed fields for its list, two text
 * views and a ProgressButtonView. The two-argument inflate builds the tree and passes the root to
 * bind. bind looks up the four children in a fixed order and builds the binding only once all are
 * found; otherwise it throws before any instance exists.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class FragmentDialogLightPspFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the RecyclerView reference; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ProgressButtonView okButton;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentDialogLightPspFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull MaterialTextView descriptionTv,
      @NonNull ProgressButtonView okButton, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.descriptionTv = descriptionTv;
    this.okButton = okButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLightPspFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLightPspFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value. A non-null
    // parent still supplies layout params, and the later addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_dialog_light_psp_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLightPspFeaturesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run content_rv, description_tv, ok_button, title_tv in that order. If ok_button
      // and title_tv are both absent, the error names ok_button.
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.ok_button;
      ProgressButtonView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentDialogLightPspFeaturesBinding((ConstraintLayout) rootView, contentRv,
          descriptionTv, okButton, titleTv);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
