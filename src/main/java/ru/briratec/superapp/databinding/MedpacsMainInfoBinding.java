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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * A view binding class for the layout/medpacs_main_info.xml.
 * This class simplifies working with layout files, making it easy to access layout properties.
 *
 * @see ViewBinding
 */
public final class MedpacsMainInfoBinding implements ViewBinding {
  /**
   * Kept typed so getRoot needs no cast. backgroundCl refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

    /**
     * A cardView for showing more info of the medpack
     */
    @NonNull
  public final MaterialCardView aboutCardView;

    /**
     * The root constraintLayout of this block
     */
    @NonNull
  public final ConstraintLayout backgroundCl;

    /**
     * A textView for showing company name in this block
     */
    @NonNull
  public final MaterialTextView companyNameTv;

    /**
     * A textView for showing days after in this block
     */
    @NonNull
  public final MaterialTextView daysAfterTv;

    /**
     * A view for showing icon in gradient view of this block
     */
    @NonNull
  public final ImageView gradientIconIv;

    /**
     * A view for showing gradient view of this block
     */
    @NonNull
  public final ImageView gradientIv;

    /**
     * A textView for showing title of more info block
     */
    @NonNull
  public final MaterialTextView infoTitleTv;

    /**
     * A imageView for showing arrow of more info block
     */
    @NonNull
  public final ImageView packageInfoArrow;

    /**
     * A textView for showing title of med pack in this block
     */
    @NonNull
  public final MaterialTextView titleTv;

  /**
   * Four MaterialTextView and three ImageView parameters take the same types in a row. Swapping
   * two of them at a call would compile and bind the wrong views, so argument order must track
   * field order.
   */
  private MedpacsMainInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView aboutCardView, @NonNull ConstraintLayout backgroundCl,
      @NonNull MaterialTextView companyNameTv, @NonNull MaterialTextView daysAfterTv,
      @NonNull ImageView gradientIconIv, @NonNull ImageView gradientIv,
      @NonNull MaterialTextView infoTitleTv, @NonNull ImageView packageInfoArrow,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.aboutCardView = aboutCardView;
    this.backgroundCl = backgroundCl;
    this.companyNameTv = companyNameTv;
    this.daysAfterTv = daysAfterTv;
    this.gradientIconIv = gradientIconIv;
    this.gradientIv = gradientIv;
    this.infoTitleTv = infoTitleTv;
    this.packageInfoArrow = packageInfoArrow;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code MedpacsMainInfoBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @return A new instance of {@code MedpacsMainInfoBinding}.
   */
  @NonNull
  public static MedpacsMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code MedpacsMainInfoBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @param parent The parent ViewGroup that the inflated layout will be attached to.
   * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
   * @return A new instance of {@code MedpacsMainInfoBinding}.
   */
  @NonNull
  public static MedpacsMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so inflate returns the new root, not the parent. parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.medpacs_main_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code MedpacsMainInfoBinding}.
   *
   * @param rootView The root {@link View} of the layout.
   * @return A new instance of {@code MedpacsMainInfoBinding} bound to the {@link View}.
   * @throws NullPointerException if the {@link View} lacks a required child view.
   */
  @NonNull
  public static MedpacsMainInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups stop at the first null, and id then names that child in the exception. Only one
    // missing view is ever reported, even if several are absent.
    missingId: {
      id = R.id.about_card_view;
      // The found view is cast to MaterialCardView on assignment. The same ID on another view type
      // throws ClassCastException here.
      MaterialCardView aboutCardView = ViewBindings.findChildViewById(rootView, id);
      if (aboutCardView == null) {
        break missingId;
      }

      // backgroundCl is the root itself, not a child lookup, so it is never reported missing. This
      // cast runs after about_card_view is found, so a root of the wrong type only fails here when
      // that first child exists. Otherwise the missing-view error is thrown first.
      ConstraintLayout backgroundCl = (ConstraintLayout) rootView;

      id = R.id.company_name_tv;
      MaterialTextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.days_after_tv;
      MaterialTextView daysAfterTv = ViewBindings.findChildViewById(rootView, id);
      if (daysAfterTv == null) {
        break missingId;
      }

      id = R.id.gradient_icon_iv;
      ImageView gradientIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gradientIconIv == null) {
        break missingId;
      }

      id = R.id.gradient_iv;
      ImageView gradientIv = ViewBindings.findChildViewById(rootView, id);
      if (gradientIv == null) {
        break missingId;
      }

      id = R.id.info_title_tv;
      MaterialTextView infoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) {
        break missingId;
      }

      id = R.id.package_info_arrow;
      ImageView packageInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoArrow == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MedpacsMainInfoBinding((ConstraintLayout) rootView, aboutCardView, backgroundCl,
          companyNameTv, daysAfterTv, gradientIconIv, gradientIv, infoTitleTv, packageInfoArrow,
          titleTv);
    }
    // Resolved through rootView's resources only on failure. An ID unknown to them throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
