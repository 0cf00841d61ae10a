/*
 * Binds the self-diagnosis test entry block, a LinearLayout root holding: two text views, an icon,
 * a title, an open button, a content card, an error view and an included health-monitor loading
 * skeleton. bind resolves eight required children by id in alphabetical order and wraps the
 * skeleton in its own ItemLightPspHealthMonitorSkeletonBinding. It throws a NullPointerException
 * naming the first id it fails to find. inflate only loads the layout and delegates to bind, so
 * both paths share the same checks.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemLightPspSelfDiagnosisTestEntryBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * blockDescriptionTv and blockTitleTv are plain TextView, while entryBlockTitleTv is a
   * MaterialTextView. The declared types decide the casts in bind, so a view of another type under
   * one of these ids fails with ClassCastException at its assignment there.
   */
  @NonNull
  public final TextView blockDescriptionTv;

  @NonNull
  public final TextView blockTitleTv;

  @NonNull
  public final MaterialCardView contentCv;

  @NonNull
  public final ImageView entryBlockIconIv;

  @NonNull
  public final MaterialButton entryBlockOpenMb;

  @NonNull
  public final MaterialTextView entryBlockTitleTv;

  @NonNull
  public final ErrorUpdateView errorView;

  @NonNull
  public final ItemLightPspHealthMonitorSkeletonBinding loadingSkeleton;

  /**
   * blockDescriptionTv and blockTitleTv share the TextView type, so swapping them in the call in
   * bind would still compile; the argument order there must follow this list.
   */
  private ItemLightPspSelfDiagnosisTestEntryBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockDescriptionTv, @NonNull TextView blockTitleTv,
      @NonNull MaterialCardView contentCv, @NonNull ImageView entryBlockIconIv,
      @NonNull MaterialButton entryBlockOpenMb, @NonNull MaterialTextView entryBlockTitleTv,
      @NonNull ErrorUpdateView errorView,
      @NonNull ItemLightPspHealthMonitorSkeletonBinding loadingSkeleton) {
    this.rootView = rootView;
    this.blockDescriptionTv = blockDescriptionTv;
    this.blockTitleTv = blockTitleTv;
    this.contentCv = contentCv;
    this.entryBlockIconIv = entryBlockIconIv;
    this.entryBlockOpenMb = entryBlockOpenMb;
    this.entryBlockTitleTv = entryBlockTitleTv;
    this.errorView = errorView;
    this.loadingSkeleton = loadingSkeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspSelfDiagnosisTestEntryBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspSelfDiagnosisTestEntryBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the block root, which bind
    // casts to LinearLayout. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_light_psp_self_diagnosis_test_entry_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspSelfDiagnosisTestEntryBlockBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the throw below, with id left on the
    // failing lookup. For example, with content_cv missing, the two text views have already been
    // found and the exception names content_cv.
    missingId: {
      id = R.id.block_description_tv;
      TextView blockDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (blockDescriptionTv == null) {
        break missingId;
      }

      id = R.id.block_title_tv;
      TextView blockTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (blockTitleTv == null) {
        break missingId;
      }

      id = R.id.content_cv;
      MaterialCardView contentCv = ViewBindings.findChildViewById(rootView, id);
      if (contentCv == null) {
        break missingId;
      }

      id = R.id.entry_block_icon_iv;
      ImageView entryBlockIconIv = ViewBindings.findChildViewById(rootView, id);
      if (entryBlockIconIv == null) {
        break missingId;
      }

      id = R.id.entry_block_open_mb;
      MaterialButton entryBlockOpenMb = ViewBindings.findChildViewById(rootView, id);
      if (entryBlockOpenMb == null) {
        break missingId;
      }

      id = R.id.entry_block_title_tv;
      MaterialTextView entryBlockTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (entryBlockTitleTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_skeleton;
      // loading_skeleton is checked last, so the nested bind runs only once every other child has
      // been found. Any exception from that bind propagates out of this method.
      View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeleton == null) {
        break missingId;
      }
      ItemLightPspHealthMonitorSkeletonBinding binding_loadingSkeleton = ItemLightPspHealthMonitorSkeletonBinding.bind(loadingSkeleton);

      return new ItemLightPspSelfDiagnosisTestEntryBlockBinding((LinearLayout) rootView,
          blockDescriptionTv, blockTitleTv, contentCv, entryBlockIconIv, entryBlockOpenMb,
          entryBlockTitleTv, errorView, binding_loadingSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
