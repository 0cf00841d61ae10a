/*
 * Binds the fragment_esia_loading layout: a ConstraintLayout root containing a description, a
 * CircularProgressIndicator and two plain TextViews named success and tokenError. inflate creates
 * the tree and calls bind. bind requires all four children and builds the holder only if each
 * lookup returns non-null. Unlike the sibling bindings, this one exposes no separate field for the
 * root, which is available only through getRoot.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentEsiaLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Plain TextView rather than MaterialTextView, so the view in the layout only needs to be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView success;

  @NonNull
  public final TextView tokenError;

  private FragmentEsiaLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull CircularProgressIndicator progress,
      @NonNull TextView success, @NonNull TextView tokenError) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.progress = progress;
    this.success = success;
    this.tokenError = tokenError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsiaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsiaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation. Passing true with a null parent
    // therefore throws a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.fragment_esia_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsiaLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this exit: a null result jumps past the return with id naming the child
    // that was not found.
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.success;
      TextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      // Last of the four lookups, so tokenError is reported only when the three earlier ids all
      // resolved.
      id = R.id.tokenError;
      TextView tokenError = ViewBindings.findChildViewById(rootView, id);
      if (tokenError == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new FragmentEsiaLoadingBinding((ConstraintLayout) rootView, descriptionTv, progress,
          success, tokenError);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
