/*
 * Holds typed references to the views of the user-lock screen: title, description, error image, a
 * re-enter button and a Flow helper. inflate creates the tree and passes the root to bind. bind
 * looks up the children by id and takes the root itself as rootLayout by casting. The first absent
 * child ends binding with an exception naming its resource, so a returned instance has every field
 * set.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentUserLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ImageView errorIv;

  /**
   * A ConstraintLayout Flow helper. It is looked up and required like any visible child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final MaterialButton reenterBtn;

  /**
   * The same object as the private rootView field, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentUserLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull ImageView errorIv, @NonNull Flow flow,
      @NonNull MaterialButton reenterBtn, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.errorIv = errorIv;
    this.flow = flow;
    this.reenterBtn = reenterBtn;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching happens manually
    // below, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_user_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLockBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. A failure at any check leaves it naming that view
    // for the message below.
    int id;
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.error_iv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.reenter_btn;
      MaterialButton reenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (reenterBtn == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot break. It does run before the title
      // lookup, so a root that is not a ConstraintLayout throws ClassCastException even if
      // title_tv is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentUserLockBinding((ConstraintLayout) rootView, descriptionTv, errorIv, flow,
          reenterBtn, rootLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only reenter_btn is absent, the fourth check breaks, id equals R.id.reenter_btn,
    // and its full resource name is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
