/*
 * Binds a content section, made of a title, a RecyclerView, an ErrorUpdateView and an included
 * skeleton layout under a LinearLayout root, to typed fields. inflate builds it and passes the
 * root to bind. bind looks up four children in order and throws naming the first one missing. The
 * skeleton's root is handed to ItemDashboardContentMedpacsSkeletonBinding.bind, so its children
 * are reached through a nested binding rather than as views.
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

public final class ItemDashboardContentMedpacsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * A nested binding, not a View. The included layout's root is found by id and wrapped, and its
   * own children are reached through this field.
   */
  @NonNull
  public final ItemDashboardContentMedpacsSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemDashboardContentMedpacsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull ErrorUpdateView errorView,
      @NonNull ItemDashboardContentMedpacsSkeletonBinding loadingSkeleton,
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
  public static ItemDashboardContentMedpacsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardContentMedpacsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_content_medpacs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardContentMedpacsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Same unchecked cast as the other lookups: the view under error_view must be an
      // ErrorUpdateView, or bind fails with a ClassCastException.
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      // Looked up as plain View because only the included root is needed here. Its children are
      // bound by the nested class on the next step.
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null root.
      // title_tv is looked up only after this call returns.
      ItemDashboardContentMedpacsSkeletonBinding binding_loadingSkeleton = ItemDashboardContentMedpacsSkeletonBinding.bind(loadingSkeleton);

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout for the
      // cast.
      return new ItemDashboardContentMedpacsBinding((LinearLayout) rootView, contentRv, errorView,
          binding_loadingSkeleton, titleTv);
    }
    // Example: if error_view is absent, id still holds it and the message names
    // package:id/error_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
