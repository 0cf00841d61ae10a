/*
 * Connects the about-company screen's layout to typed view references. inflate builds the view
 * tree from fragment_light_psp_about_company and passes it to bind. bind looks up five child views
 * by ID and hands them, with the root, to the private constructor. So a binding exists only when
 * every required view was found, and callers reach the views through the final public fields and
 * getRoot.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * route through bind.
 */
public final class FragmentLightPspAboutCompanyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView aboutCompanyDescriptionTv;

  @NonNull
  public final MaterialTextView aboutCompanyHeaderTv;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarDividerView;

  private FragmentLightPspAboutCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView aboutCompanyDescriptionTv,
      @NonNull MaterialTextView aboutCompanyHeaderTv, @NonNull LinearLayout headerLayout,
      @NonNull MaterialToolbar toolbar, @NonNull View toolbarDividerView) {
    this.rootView = rootView;
    this.aboutCompanyDescriptionTv = aboutCompanyDescriptionTv;
    this.aboutCompanyHeaderTv = aboutCompanyHeaderTv;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.toolbarDividerView = toolbarDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout parameters are applied
   * to the root.
   */
  @NonNull
  public static FragmentLightPspAboutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightPspAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs. Attaching is then done by hand below, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_light_psp_about_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightPspAboutCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that was not found.
    int id;
    missingId: {
      // Lookups run in field order. For example, if a layout has the first two views but lacks
      // header_layout, id is left at R.id.header_layout when the block exits.
      id = R.id.about_company_description_tv;
      MaterialTextView aboutCompanyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.about_company_header_tv;
      MaterialTextView aboutCompanyHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyHeaderTv == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider_view;
      View toolbarDividerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDividerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentLightPspAboutCompanyBinding((ConstraintLayout) rootView,
          aboutCompanyDescriptionTv, aboutCompanyHeaderTv, headerLayout, toolbar,
          toolbarDividerView);
    }
    // getResourceName turns the int ID into its full resource name, one ending in id/toolbar for
    // example, so the exception names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
