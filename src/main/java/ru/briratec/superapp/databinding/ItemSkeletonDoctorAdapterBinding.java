/*
 * Collects seven child views of item_skeleton_doctor_adapter, plus its ConstraintLayout root, into
 * one object. inflate builds the tree, bind looks each child up by id, and the private constructor
 * stores them. Children are typed as plain View, so any view class in the layout fits; only the
 * root is cast, as the binding is built.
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
 * A view binding class for views inflated from `item_skeleton_doctor_adapter.xml`.
 */
public final class ItemSkeletonDoctorAdapterBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so the layout may use any view class with id image_view; the same holds for
   * the six fields below.
   */
  @NonNull
  public final View imageView;

  @NonNull
  public final View nameView;

  @NonNull
  public final View nearestDateView;

  @NonNull
  public final View positionView;

  @NonNull
  public final View priceView;

  @NonNull
  public final View workplaceView;

  @NonNull
  public final View yearsView;

  private ItemSkeletonDoctorAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imageView, @NonNull View nameView, @NonNull View nearestDateView,
      @NonNull View positionView, @NonNull View priceView, @NonNull View workplaceView,
      @NonNull View yearsView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.nearestDateView = nearestDateView;
    this.positionView = positionView;
    this.priceView = priceView;
    this.workplaceView = workplaceView;
    this.yearsView = yearsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemSkeletonDoctorAdapterBinding} from the given
   * LayoutInflater.
   */
  @NonNull
  public static ItemSkeletonDoctorAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemSkeletonDoctorAdapterBinding} from the given
   * LayoutInflater.
   */
  @NonNull
  public static ItemSkeletonDoctorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than the parent; when
    // attachToParent is true addView attaches it, so a parent is then required.
    final View root = inflater.inflate(R.layout.item_skeleton_doctor_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code rootView} to a new instance of {@link ItemSkeletonDoctorAdapterBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static ItemSkeletonDoctorAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, and the first that returns null breaks out with id still
    // holding its value. For example, if image_view and name_view exist but nearest_date_view does
    // not, the exception names nearest_date_view and later ids are not checked.
    missingId: {
      id = R.id.image_view;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_view;
      View nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nearest_date_view;
      View nearestDateView = ViewBindings.findChildViewById(rootView, id);
      if (nearestDateView == null) {
        break missingId;
      }

      id = R.id.position_view;
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.price_view;
      View priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.workplace_view;
      View workplaceView = ViewBindings.findChildViewById(rootView, id);
      if (workplaceView == null) {
        break missingId;
      }

      id = R.id.years_view;
      View yearsView = ViewBindings.findChildViewById(rootView, id);
      if (yearsView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field is non-null.
      return new ItemSkeletonDoctorAdapterBinding((ConstraintLayout) rootView, imageView, nameView,
          nearestDateView, positionView, priceView, workplaceView, yearsView);
    }
    // getResourceName converts the numeric id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
