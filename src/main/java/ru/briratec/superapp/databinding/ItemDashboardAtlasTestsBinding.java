/*
 * Binds a titled list section, a title text and a RecyclerView under a LinearLayout root, to typed
 * fields. inflate creates it and passes the root to bind. bind requires both children and throws
 * naming the first one missing.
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

public final class ItemDashboardAtlasTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class sets no adapter or layout manager. The caller has to supply them before the list
   * shows items.
   */
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemDashboardAtlasTestsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardAtlasTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardAtlasTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives this section's root and not the parent. addView
    // handles attaching when requested.
    View root = inflater.inflate(R.layout.item_dashboard_atlas_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardAtlasTestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id tracks the lookup in progress, so a break reports exactly which of the two children is
    // missing.
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemDashboardAtlasTestsBinding((LinearLayout) rootView, contentRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
