/*
 * Collects the twelve child views of a consultation quality-check dialog into public final fields.
 * The dialog's root is a ConstraintLayout. inflate creates the view tree from
 * R.layout.dialog_consultation_quality_check, attaches it to a parent only on request, and passes
 * the root to bind. bind resolves each child in a fixed order and either builds the holder through
 * the private constructor or throws naming the first missing ID. Because bind is the only caller
 * of the constructor, every field of a returned instance refers to a view that was found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;

public final class DialogConsultationQualityCheckBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot as a ConstraintLayout. It is
   * distinct from the twelve child fields, which come from lookups below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView qualityCheckItemsRv;

  @NonNull
  public final TextView qualityCheckTitleTv;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingBarTitleTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final MaterialButton writeToSupportBtn;

  /**
   * Assigns each argument once. The fields are final, so a binding always points at the views
   * found when it was built, even if the tree changes later.
   */
  private DialogConsultationQualityCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentWrapper, @NonNull TextView descriptionTv,
      @NonNull ImageView imageIv, @NonNull MaterialButton okBtn,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView qualityCheckItemsRv, @NonNull TextView qualityCheckTitleTv,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingBarTitleTv,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton sendBtn,
      @NonNull MaterialButton writeToSupportBtn) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.descriptionTv = descriptionTv;
    this.imageIv = imageIv;
    this.okBtn = okBtn;
    this.progressIndicator = progressIndicator;
    this.qualityCheckItemsRv = qualityCheckItemsRv;
    this.qualityCheckTitleTv = qualityCheckTitleTv;
    this.ratingBar = ratingBar;
    this.ratingBarTitleTv = ratingBarTitleTv;
    this.scrollView = scrollView;
    this.sendBtn = sendBtn;
    this.writeToSupportBtn = writeToSupportBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultationQualityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that inflate returns the layout's root instead of the
   * parent. That root is what bind expects. parent is used only for layout parameters unless
   * attachToParent asks for addView, and in that case parent must not be null.
   */
  @NonNull
  public static DialogConsultationQualityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consultation_quality_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * rather than the root itself. The twelve IDs are checked in the order of the fields, from
   * content_wrapper to write_to_support_btn. If ok_btn and send_btn are both missing, the message
   * names ok_btn, because the block breaks at the first null and id still holds ok_btn.
   */
  @NonNull
  public static DialogConsultationQualityCheckBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws.
    int id;
    // id is set before each lookup, so when the block is left early it already holds the ID of the
    // view that was not found. The code after the block relies on this.
    missingId: {
      id = R.id.content_wrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.quality_check_items_rv;
      RecyclerView qualityCheckItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (qualityCheckItemsRv == null) {
        break missingId;
      }

      id = R.id.quality_check_title_tv;
      TextView qualityCheckTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qualityCheckTitleTv == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_bar_title_tv;
      TextView ratingBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTitleTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.write_to_support_btn;
      MaterialButton writeToSupportBtn = ViewBindings.findChildViewById(rootView, id);
      if (writeToSupportBtn == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point. The cast then requires the inflated root
      // to be a ConstraintLayout, and any other root throws ClassCastException here.
      return new DialogConsultationQualityCheckBinding((ConstraintLayout) rootView, contentWrapper,
          descriptionTv, imageIv, okBtn, progressIndicator, qualityCheckItemsRv,
          qualityCheckTitleTv, ratingBar, ratingBarTitleTv, scrollView, sendBtn, writeToSupportBtn);
    }
    // getResourceName expands the ID to package, type and entry, e.g.
    // "ru.briratec.superapp:id/send_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
