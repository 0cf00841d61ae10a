/*
 * Binds the item_dashboard_future_events layout: a LinearLayout root holding a title, a
 * RecyclerView for content, an error view and a nested loading skeleton. inflate builds the tree,
 * optionally attaches it, and hands it to bind. bind looks up each child by id in a fixed order
 * and throws on the first one absent. The loading_skeleton child is wrapped in its own
 * ItemDashboardReferralsSkeletonBinding, so that binding's checks also apply to it. Callers reach
 * the children through public final fields that are set once in the constructor.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemDashboardFutureEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * A nested binding rather than a bare view, giving typed access to the skeleton's own root.
   */
  @NonNull
  public final ItemDashboardReferralsSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemDashboardFutureEventsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull ErrorUpdateView errorView,
      @NonNull ItemDashboardReferralsSkeletonBinding loadingSkeleton,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardFutureEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardFutureEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view below so it is attached at most once; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dashboard_future_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardFutureEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content_rv;
      // The result type comes from the assignment; a view of another class under this id throws
      // ClassCastException instead of taking the missing-view path.
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      // Runs only after the raw view is found, so a missing skeleton is reported by id before the
      // nested bind is tried.
      ItemDashboardReferralsSkeletonBinding binding_loadingSkeleton = ItemDashboardReferralsSkeletonBinding.bind(loadingSkeleton);

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemDashboardFutureEventsBinding((LinearLayout) rootView, contentRv, errorView,
          binding_loadingSkeleton, titleTv);
    }
    // Turns the id kept from the failed lookup into its resource name; for example, a missing
    // title_tv yields a message ending in that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
