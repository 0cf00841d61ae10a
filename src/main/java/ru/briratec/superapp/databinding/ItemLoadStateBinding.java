/*
 * Binds the item_load_state layout, whose root is a ConstraintLayout, to an error Group, a
 * circular loading indicator, a retry button, a title text view and a rootLayout field. bind looks
 * up four children by id in order. It does not look up rootLayout; it takes that field from the
 * root itself, so rootLayout and getRoot() return the same object. A missing child ends binding
 * with a NullPointerException naming its id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemLoadStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * The same object as rootView, exposed as a public field, so code that holds the binding can
   * reach the root without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemLoadStateBinding(@NonNull ConstraintLayout rootView, @NonNull Group errorGroup,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull MaterialButton retryButton,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.errorGroup = errorGroup;
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks error_group, loading_indicator, retry_button and title_tv in that order. For example,
    // if retry_button and title_tv are both absent, the message names retry_button.
    missingId: {
      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot fail on a missing view. It can only raise a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemLoadStateBinding((ConstraintLayout) rootView, errorGroup, loadingIndicator,
          retryButton, rootLayout, titleTv);
    }
    // Turns the id into its resource name, in the form package:id/title_tv, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
