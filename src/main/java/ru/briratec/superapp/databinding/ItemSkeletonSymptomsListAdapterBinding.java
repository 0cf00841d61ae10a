package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

/**
 * A view binding class for views inflated from `item_skeleton_symptoms_list_adapter.xml`.
 */
public final class ItemSkeletonSymptomsListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both views are plain View, so any widget type with the matching id binds. The root must be a
   * LinearLayout.
   */
  @NonNull
  public final View circleView;

  @NonNull
  public final View lineView;

  private ItemSkeletonSymptomsListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull View circleView, @NonNull View lineView) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemSkeletonSymptomsListAdapterBinding} from the given
   * LayoutInflater.
   */
  @NonNull
  public static ItemSkeletonSymptomsListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemSkeletonSymptomsListAdapterBinding} from the given
   * LayoutInflater.
   */
  @NonNull
  public static ItemSkeletonSymptomsListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view the item root for the
    // cast in bind. parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_skeleton_symptoms_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code rootView} to a new instance of {@link ItemSkeletonSymptomsListAdapterBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static ItemSkeletonSymptomsListAdapterBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break the message names whichever of the two views
    // was first found missing.
    int id;
    missingId: {
      id = R.id.circle_view;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed. A different root type throws
      // ClassCastException here.
      return new ItemSkeletonSymptomsListAdapterBinding((LinearLayout) rootView, circleView,
          lineView);
    }
    // This is reached only through a break. It throws NullPointerException naming the missing
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
