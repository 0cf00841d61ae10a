/*
 * Exposes the views of the fragment_medpacs_dashboard layout through typed final fields. inflate
 * inflates the layout and hands the root to bind; bind can also be used on a root obtained another
 * way. bind fetches each required child by id, in field order, and builds the instance only when
 * every child exists. Otherwise it throws a NullPointerException carrying the resource name of the
 * first absent id. The root is always cast to ConstraintLayout, so the layout's top element must
 * be one.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentMedpacsDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list shown by this screen. It is separate from contentSrl, and this class does not set up
   * any link between the two.
   */
  @NonNull
  public final RecyclerView contentMedpackRv;

  @NonNull
  public final SwipeRefreshLayout contentSrl;

  @NonNull
  public final View delimiterView;

  @NonNull
  public final FullscreenErrorView fullscreenErrorView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentMedpacsDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentMedpackRv, @NonNull SwipeRefreshLayout contentSrl,
      @NonNull View delimiterView, @NonNull FullscreenErrorView fullscreenErrorView,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentMedpackRv = contentMedpackRv;
    this.contentSrl = contentSrl;
    this.delimiterView = delimiterView;
    this.fullscreenErrorView = fullscreenErrorView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentMedpacsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attachToParent is true; the manual addView then
   * attaches the root. A null parent with attachToParent true throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentMedpacsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medpacs_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: content_medpack_rv, content_srl, delimiter_view, fullscreen_error_view,
   * progress, toolbar. Example: if only toolbar is missing, the first five lookups succeed, id
   * ends as R.id.toolbar and the message names that id.
   */
  @NonNull
  public static FragmentMedpacsDashboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.content_medpack_rv;
      RecyclerView contentMedpackRv = ViewBindings.findChildViewById(rootView, id);
      if (contentMedpackRv == null) {
        break missingId;
      }

      id = R.id.content_srl;
      SwipeRefreshLayout contentSrl = ViewBindings.findChildViewById(rootView, id);
      if (contentSrl == null) {
        break missingId;
      }

      id = R.id.delimiter_view;
      View delimiterView = ViewBindings.findChildViewById(rootView, id);
      if (delimiterView == null) {
        break missingId;
      }

      id = R.id.fullscreen_error_view;
      FullscreenErrorView fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null; the ConstraintLayout cast can still
      // fail for a root of another type.
      return new FragmentMedpacsDashboardBinding((ConstraintLayout) rootView, contentMedpackRv,
          contentSrl, delimiterView, fullscreenErrorView, progress, toolbar);
    }
    // getResourceName gives the package-qualified name, such as id/progress preceded by the
    // package, which identifies the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
