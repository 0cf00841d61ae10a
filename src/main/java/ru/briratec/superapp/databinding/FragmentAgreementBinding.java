/*
 * Gives typed access to the views of the fragment_agreement layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind, which finds each required child by id and builds the instance through the private
 * constructor. bind can also be called alone on a view that is already inflated. Every field is
 * final and set once, so an instance reflects only the hierarchy it was bound to.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentAgreementBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; the same object is also published as
   * rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contentTv;

  @NonNull
  public final FullscreenErrorView errorEv;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Not looked up by id: bind casts the root itself, so this field and rootView hold the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarBottomDivider;

  private FragmentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView contentTv, @NonNull FullscreenErrorView errorEv,
      @NonNull CircularProgressIndicator progress, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull MaterialTextView titleTv,
      @NonNull MaterialToolbar toolbar, @NonNull View toolbarBottomDivider) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.errorEv = errorEv;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.toolbarBottomDivider = toolbarBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below. If
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view
    // and skips the rest. Example: with content_tv and error_ev present but progress absent, the
    // message ends with the resource name of R.id.progress, in the form "<package>:id/progress".
    missingId: {
      id = R.id.content_tv;
      MaterialTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.error_ev;
      FullscreenErrorView errorEv = ViewBindings.findChildViewById(rootView, id);
      if (errorEv == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom_divider;
      View toolbarBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomDivider == null) {
        break missingId;
      }

      return new FragmentAgreementBinding((ConstraintLayout) rootView, contentTv, errorEv, progress,
          rootLayout, scrollView, titleTv, toolbar, toolbarBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
