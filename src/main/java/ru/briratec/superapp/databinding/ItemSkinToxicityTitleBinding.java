/*
 * Binds item_skin_toxicity_title into typed fields. inflate creates the tree, bind resolves four
 * children by id in declaration order, and the private constructor stores them with the
 * ConstraintLayout root. Two children are text views, one is an image view and one is a plain
 * View. A lookup assigned to a narrower type relies on the layout using that class.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * A view binding class for views inflated from `item_skin_toxicity_title.xml`.
 */
public final class ItemSkinToxicityTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView programInfoTv;

  /**
   * Plain View, so any view class with id rounded_background_view fits this field.
   */
  @NonNull
  public final View roundedBackgroundView;

  @NonNull
  public final ImageView skinToxicityIv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemSkinToxicityTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView programInfoTv, @NonNull View roundedBackgroundView,
      @NonNull ImageView skinToxicityIv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.programInfoTv = programInfoTv;
    this.roundedBackgroundView = roundedBackgroundView;
    this.skinToxicityIv = skinToxicityIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemSkinToxicityTitleBinding} from the given LayoutInflater.
   */
  @NonNull
  public static ItemSkinToxicityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemSkinToxicityTitleBinding} from the given LayoutInflater.
   */
  @NonNull
  public static ItemSkinToxicityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind, and the parent only supplies layout params;
    // attaching needs the addView below and a non-null parent.
    final View root = inflater.inflate(R.layout.item_skin_toxicity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code rootView} to a new instance of {@link ItemSkinToxicityTitleBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static ItemSkinToxicityTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the missing view. For example,
    // with program_info_tv and rounded_background_view present but skin_toxicity_iv absent,
    // skin_toxicity_iv is reported and title_tv is never searched.
    missingId: {
      id = R.id.program_info_tv;
      MaterialTextView programInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (programInfoTv == null) {
        break missingId;
      }

      id = R.id.rounded_background_view;
      View roundedBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (roundedBackgroundView == null) {
        break missingId;
      }

      id = R.id.skin_toxicity_iv;
      ImageView skinToxicityIv = ViewBindings.findChildViewById(rootView, id);
      if (skinToxicityIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemSkinToxicityTitleBinding((ConstraintLayout) rootView, programInfoTv,
          roundedBackgroundView, skinToxicityIv, titleTv);
    }
    // Reached only by break; turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
