/*
 * Wraps item_skeleton_doctor_spec_adapter. inflate builds the tree and passes its root to bind.
 * bind looks up three plain View children by id and then builds the binding with the root cast to
 * ConstraintLayout. A binding exists only when all three children are found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

/**
 * A view binding class for views inflated from `item_skeleton_doctor_spec_adapter.xml`.
 */
public final class ItemSkeletonDoctorSpecAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, like the other two children, so the lookup result needs no narrower view class.
   */
  @NonNull
  public final View bottomElementView;

  @NonNull
  public final View circleElementView;

  @NonNull
  public final View lineElementView;

  private ItemSkeletonDoctorSpecAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomElementView, @NonNull View circleElementView,
      @NonNull View lineElementView) {
    this.rootView = rootView;
    this.bottomElementView = bottomElementView;
    this.circleElementView = circleElementView;
    this.lineElementView = lineElementView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemSkeletonDoctorSpecAdapterBinding} from the given
   * LayoutInflater.
   */
  @NonNull
  public static ItemSkeletonDoctorSpecAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemSkeletonDoctorSpecAdapterBinding} from the given
   * LayoutInflater.
   */
  @NonNull
  public static ItemSkeletonDoctorSpecAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // that bind needs; attaching happens via addView, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_skeleton_doctor_spec_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code rootView} to a new instance of {@link ItemSkeletonDoctorSpecAdapterBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static ItemSkeletonDoctorSpecAdapterBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, break leaves the block with id naming that view; e.g. a missing
    // circle_element_view is reported even if line_element_view is missing too.
    missingId: {
      id = R.id.bottom_element_view;
      View bottomElementView = ViewBindings.findChildViewById(rootView, id);
      if (bottomElementView == null) {
        break missingId;
      }

      id = R.id.circle_element_view;
      View circleElementView = ViewBindings.findChildViewById(rootView, id);
      if (circleElementView == null) {
        break missingId;
      }

      id = R.id.line_element_view;
      View lineElementView = ViewBindings.findChildViewById(rootView, id);
      if (lineElementView == null) {
        break missingId;
      }

      // The root is cast here, so a root of another class throws ClassCastException only after all
      // three children were found.
      return new ItemSkeletonDoctorSpecAdapterBinding((ConstraintLayout) rootView, bottomElementView,
          circleElementView, lineElementView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
