/*
 * Binds a ConstraintLayout container that holds one RecyclerView for banners. inflate builds
 * item_custom_psp_dashboard_banners and passes it to bind, which requires banners_rv and otherwise
 * throws a NullPointerException naming that ID. Setting a layout manager and an adapter on
 * bannersRv is left to the caller.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemCustomPspDashboardBannersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannersRv;

  private ItemCustomPspDashboardBannersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bannersRv) {
    this.rootView = rootView;
    this.bannersRv = bannersRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPspDashboardBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPspDashboardBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the container itself for bind; it is added to the parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_custom_psp_dashboard_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPspDashboardBannersBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // With just one lookup the labeled block gives the same result as a direct throw: a break
    // always means banners_rv was not found.
    missingId: {
      id = R.id.banners_rv;
      RecyclerView bannersRv = ViewBindings.findChildViewById(rootView, id);
      if (bannersRv == null) {
        break missingId;
      }

      // The root is cast only after the RecyclerView is found, so a missing child is reported
      // before a wrong root type.
      return new ItemCustomPspDashboardBannersBinding((ConstraintLayout) rootView, bannersRv);
    }
    // getResourceName turns the stored ID into its readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
