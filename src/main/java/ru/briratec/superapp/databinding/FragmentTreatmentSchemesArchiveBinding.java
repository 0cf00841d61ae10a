/*
 * Holds typed references to the views of the treatment-schemes archive screen: a list, a progress
 * indicator, an empty-state text and a full-screen error view. inflate creates the tree from the
 * layout and passes its root to bind. bind looks up all four children by id, casts the root to
 * ConstraintLayout and builds the instance. If any child is absent, it throws with that child's
 * resource name. The four views share one parent, so callers typically switch their visibility to
 * show one state.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentTreatmentSchemesArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emptyView;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView treatmentSchemesRv;

  private FragmentTreatmentSchemesArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emptyView, @NonNull FullscreenErrorView fullscreenEv,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView treatmentSchemesRv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fullscreenEv = fullscreenEv;
    this.progress = progress;
    this.treatmentSchemesRv = treatmentSchemesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentSchemesArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and with no parent layout params; the caller must attach it to
    // a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentSchemesArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // while still returning the root itself. parent must not be null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_treatment_schemes_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentSchemesArchiveBinding bind(@NonNull View rootView) {
    // Set before each lookup, so its value after a break identifies the missing view.
    int id;
    // A break at any check jumps past the return to the throw. Checks run in field-name order, so
    // the earliest missing view in that order is the one reported.
    missingId: {
      id = R.id.empty_view;
      MaterialTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.treatment_schemes_rv;
      RecyclerView treatmentSchemesRv = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSchemesRv == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout, or a ClassCastException
      // is thrown.
      return new FragmentTreatmentSchemesArchiveBinding((ConstraintLayout) rootView, emptyView,
          fullscreenEv, progress, treatmentSchemesRv);
    }
    // Example: if only progress is absent, the third check breaks, id equals R.id.progress, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
