/*
 * Binds the fragment_esia_add_esia_after_phone layout, whose ConstraintLayout root holds an icon,
 * a title, description text and two MaterialButtons. inflate builds the tree and passes it to
 * bind. bind resolves each child by id in a fixed order and throws if any one is absent. The
 * resulting object exposes the children as public final fields, and rootLayout is the same object
 * as the private root, not a separately found child.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentEsiaAddEsiaAfterPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acceptIconIv;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton buttonEsia;

  @NonNull
  public final MaterialTextView descriptionTv;

  /**
   * Same ConstraintLayout instance as rootView; bind takes it from the root instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentEsiaAddEsiaAfterPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acceptIconIv, @NonNull MaterialButton button,
      @NonNull MaterialButton buttonEsia, @NonNull MaterialTextView descriptionTv,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.acceptIconIv = acceptIconIv;
    this.button = button;
    this.buttonEsia = buttonEsia;
    this.descriptionTv = descriptionTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsiaAddEsiaAfterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsiaAddEsiaAfterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attaching is requested, addView does it
    // afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_esia_add_esia_after_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsiaAddEsiaAfterPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup failure breaks to the error path below with id set to the view that was missing.
    missingId: {
      id = R.id.accept_icon_iv;
      AppCompatImageView acceptIconIv = ViewBindings.findChildViewById(rootView, id);
      if (acceptIconIv == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonEsia;
      MaterialButton buttonEsia = ViewBindings.findChildViewById(rootView, id);
      if (buttonEsia == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // No lookup and no null check, because the root itself serves as the root layout. This step
      // cannot reach the error path, but a root of another type makes the cast throw
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentEsiaAddEsiaAfterPhoneBinding((ConstraintLayout) rootView, acceptIconIv,
          button, buttonEsia, descriptionTv, rootLayout, titleTv);
    }
    // Reports only the first missing view, by resource name. title_tv is checked last, so a tree
    // missing both button and title_tv names button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
