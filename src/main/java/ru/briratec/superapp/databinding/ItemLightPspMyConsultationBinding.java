/*
 * Binds the item_light_psp_my_consultation layout: a ConstraintLayout root with a header text, a
 * RecyclerView, an ErrorUpdateView and an included loading skeleton. The skeleton is exposed as an
 * ItemMyConsultationsLoadingSkeletonBinding. The inflate overloads build the tree and delegate to
 * bind. bind returns a filled instance only when all four children resolve, and otherwise throws
 * with the first missing id.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemLightPspMyConsultationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView consultationsTv;

  /**
   * Bound by reference only; adapters and layout managers are left to the caller.
   */
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final ErrorUpdateView errorView;

  /**
   * A nested binding, so the skeleton's own views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final ItemMyConsultationsLoadingSkeletonBinding loadingSkeleton;

  private ItemLightPspMyConsultationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView consultationsTv, @NonNull RecyclerView contentRv,
      @NonNull ErrorUpdateView errorView,
      @NonNull ItemMyConsultationsLoadingSkeletonBinding loadingSkeleton) {
    this.rootView = rootView;
    this.consultationsTv = consultationsTv;
    this.contentRv = contentRv;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspMyConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspMyConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root. A true attachToParent
    // then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_light_psp_my_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspMyConsultationBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. For example, if content_rv is absent, id stays at
    // content_rv and the later lookups are skipped.
    missingId: {
      id = R.id.consultations_tv;
      MaterialTextView consultationsTv = ViewBindings.findChildViewById(rootView, id);
      if (consultationsTv == null) {
        break missingId;
      }

      id = R.id.content_rv;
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
      // The found skeleton view is handed to the nested binding's bind, and that binding, not the
      // raw view, goes into the field.
      ItemMyConsultationsLoadingSkeletonBinding binding_loadingSkeleton = ItemMyConsultationsLoadingSkeletonBinding.bind(loadingSkeleton);

      // The root is cast only after all children and the nested binding are resolved.
      return new ItemLightPspMyConsultationBinding((ConstraintLayout) rootView, consultationsTv,
          contentRv, errorView, binding_loadingSkeleton);
    }
    // Turns the recorded id into readable resource text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
