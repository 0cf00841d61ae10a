/*
 * Gives typed access to every view of the fragment_light_psp_health_indicators layout, so callers
 * need no findViewById calls of their own. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each required child by ID in a fixed order and calls the private
 * constructor only when all of them are found, so an instance exists only with every field set.
 * All references are final and set once, and the class keeps no other state. If any child is
 * missing, bind throws a NullPointerException that names the first missing ID and returns nothing.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

/**
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * generic code reach the root through getRoot().
 */
public final class FragmentLightPspHealthIndicatorsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its static type is LinearLayout because bind
   * casts the supplied root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each input in this class pairs a TextInputEditText field with a TextInputLayout field of the
   * same prefix. The pairs are the high and low arterial pressure values, pulse, temperature and
   * weight. Callers must keep both members of a pair in step, for example the text on the edit
   * field and any error shown on its layout.
   */
  @NonNull
  public final TextInputEditText arterialPressureHighEt;

  @NonNull
  public final TextInputLayout arterialPressureHighTil;

  @NonNull
  public final TextInputEditText arterialPressureLowEt;

  @NonNull
  public final TextInputLayout arterialPressureLowTil;

  /**
   * These arterial pressure labels, like the title and unit text views further down, are only
   * referenced here. Their text comes from the layout or from callers.
   */
  @NonNull
  public final MaterialTextView arterialPressureLowTv;

  @NonNull
  public final MaterialTextView arterialPressureTitleTv;

  @NonNull
  public final MaterialTextView arterialPressureUpperTv;

  /**
   * contentNs, errorView and progressIndicator are independent fields. This class never changes
   * their visibility, so callers decide which of them is shown at any time.
   */
  @NonNull
  public final NestedScrollView contentNs;

  @NonNull
  public final MaterialTextView dateTv;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextInputEditText pulseEt;

  @NonNull
  public final TextInputLayout pulseTil;

  @NonNull
  public final MaterialTextView pulseTitleTv;

  @NonNull
  public final MaterialTextView pulseUnitTv;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextInputEditText temperatureEt;

  @NonNull
  public final TextInputLayout temperatureTil;

  @NonNull
  public final MaterialTextView temperatureTitleTv;

  @NonNull
  public final MaterialTextView temperatureUnitTv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Both dividers are typed as plain View, so a view of any class under these IDs satisfies bind.
   */
  @NonNull
  public final View toolbarDividerView;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextInputEditText weightEt;

  @NonNull
  public final TextInputLayout weightTil;

  @NonNull
  public final MaterialTextView weightTitleTv;

  @NonNull
  public final MaterialTextView weightUnitTv;

  /**
   * Does no checks of its own. The non-null promise of every field rests on bind, which is the
   * only place that calls this private constructor.
   */
  private FragmentLightPspHealthIndicatorsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText arterialPressureHighEt,
      @NonNull TextInputLayout arterialPressureHighTil,
      @NonNull TextInputEditText arterialPressureLowEt,
      @NonNull TextInputLayout arterialPressureLowTil,
      @NonNull MaterialTextView arterialPressureLowTv,
      @NonNull MaterialTextView arterialPressureTitleTv,
      @NonNull MaterialTextView arterialPressureUpperTv, @NonNull NestedScrollView contentNs,
      @NonNull MaterialTextView dateTv, @NonNull FullscreenErrorView errorView,
      @NonNull LinearLayout headerLayout, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextInputEditText pulseEt, @NonNull TextInputLayout pulseTil,
      @NonNull MaterialTextView pulseTitleTv, @NonNull MaterialTextView pulseUnitTv,
      @NonNull MaterialButton saveBtn, @NonNull TextInputEditText temperatureEt,
      @NonNull TextInputLayout temperatureTil,
      @NonNull MaterialTextView temperatureTitleTv,
      @NonNull MaterialTextView temperatureUnitTv, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarDividerView, @NonNull View viewDivider,
      @NonNull TextInputEditText weightEt, @NonNull TextInputLayout weightTil,
      @NonNull MaterialTextView weightTitleTv, @NonNull MaterialTextView weightUnitTv) {
    this.rootView = rootView;
    this.arterialPressureHighEt = arterialPressureHighEt;
    this.arterialPressureHighTil = arterialPressureHighTil;
    this.arterialPressureLowEt = arterialPressureLowEt;
    this.arterialPressureLowTil = arterialPressureLowTil;
    this.arterialPressureLowTv = arterialPressureLowTv;
    this.arterialPressureTitleTv = arterialPressureTitleTv;
    this.arterialPressureUpperTv = arterialPressureUpperTv;
    this.contentNs = contentNs;
    this.dateTv = dateTv;
    this.errorView = errorView;
    this.headerLayout = headerLayout;
    this.progressIndicator = progressIndicator;
    this.pulseEt = pulseEt;
    this.pulseTil = pulseTil;
    this.pulseTitleTv = pulseTitleTv;
    this.pulseUnitTv = pulseUnitTv;
    this.saveBtn = saveBtn;
    this.temperatureEt = temperatureEt;
    this.temperatureTil = temperatureTil;
    this.temperatureTitleTv = temperatureTitleTv;
    this.temperatureUnitTv = temperatureUnitTv;
    this.toolbar = toolbar;
    this.toolbarDividerView = toolbarDividerView;
    this.viewDivider = viewDivider;
    this.weightEt = weightEt;
    this.weightTil = weightTil;
    this.weightTitleTv = weightTitleTv;
    this.weightUnitTv = weightUnitTv;
  }

  /**
   * Returns the exact root given to bind. After inflate(inflater, parent, true), that root is
   * already a child of parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot resolve the layout parameters of the XML root
   * against one. The caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentLightPspHealthIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to LayoutInflater.inflate with attachToRoot false. That way the root's XML layout
   * parameters are built for that parent type, while attaching is left to the explicit addView
   * below. parent must be non-null whenever attachToParent is true, because addView is called on
   * it.
   */
  @NonNull
  public static FragmentLightPspHealthIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_light_psp_health_indicators, parent, false);
    // The root is added to parent before bind runs. If bind then throws, the view is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required IDs in declaration order and stops at the first one missing, so the
   * exception names that ID even when later ones are also absent. For example, if pulse_et and
   * weight_et are both absent, the message names pulse_et. ViewBindings.findChildViewById searches
   * below rootView, so every ID must lie inside this tree. A view of the wrong class under an ID
   * throws ClassCastException at its assignment, not the missing-view error.
   */
  @NonNull
  public static FragmentLightPspHealthIndicatorsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    // Labelled block: every failed lookup breaks out to the code after it, and success returns
    // from inside. Reaching the end of the block therefore always means some view was missing.
    missingId: {
      // Reads the two arterial pressure inputs before their labels, and that order decides which
      // ID is reported if several are missing.
      id = R.id.arterial_pressure_high_et;
      TextInputEditText arterialPressureHighEt = ViewBindings.findChildViewById(rootView, id);
      if (arterialPressureHighEt == null) {
        break missingId;
      }

      id = R.id.arterial_pressure_high_til;
      TextInputLayout arterialPressureHighTil = ViewBindings.findChildViewById(rootView, id);
      if (arterialPressureHighTil == null) {
        break missingId;
      }

      id = R.id.arterial_pressure_low_et;
      TextInputEditText arterialPressureLowEt = ViewBindings.findChildViewById(rootView, id);
      if (arterialPressureLowEt == null) {
        break missingId;
      }

      id = R.id.arterial_pressure_low_til;
      TextInputLayout arterialPressureLowTil = ViewBindings.findChildViewById(rootView, id);
      if (arterialPressureLowTil == null) {
        break missingId;
      }

      id = R.id.arterial_pressure_low_tv;
      MaterialTextView arterialPressureLowTv = ViewBindings.findChildViewById(rootView, id);
      if (arterialPressureLowTv == null) {
        break missingId;
      }

      id = R.id.arterial_pressure_title_tv;
      MaterialTextView arterialPressureTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (arterialPressureTitleTv == null) {
        break missingId;
      }

      id = R.id.arterial_pressure_upper_tv;
      MaterialTextView arterialPressureUpperTv = ViewBindings.findChildViewById(rootView, id);
      if (arterialPressureUpperTv == null) {
        break missingId;
      }

      // The containers are looked up like any other child. Views nested inside them are still
      // found directly from rootView, so moving a view between containers in the layout does not
      // affect bind.
      id = R.id.content_ns;
      NestedScrollView contentNs = ViewBindings.findChildViewById(rootView, id);
      if (contentNs == null) {
        break missingId;
      }

      id = R.id.date_tv;
      MaterialTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.pulse_et;
      TextInputEditText pulseEt = ViewBindings.findChildViewById(rootView, id);
      if (pulseEt == null) {
        break missingId;
      }

      id = R.id.pulse_til;
      TextInputLayout pulseTil = ViewBindings.findChildViewById(rootView, id);
      if (pulseTil == null) {
        break missingId;
      }

      id = R.id.pulse_title_tv;
      MaterialTextView pulseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pulseTitleTv == null) {
        break missingId;
      }

      id = R.id.pulse_unit_tv;
      MaterialTextView pulseUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (pulseUnitTv == null) {
        break missingId;
      }

      // saveBtn is required like every other field; this class attaches no click handling to it.
      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.temperature_et;
      TextInputEditText temperatureEt = ViewBindings.findChildViewById(rootView, id);
      if (temperatureEt == null) {
        break missingId;
      }

      id = R.id.temperature_til;
      TextInputLayout temperatureTil = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTil == null) {
        break missingId;
      }

      id = R.id.temperature_title_tv;
      MaterialTextView temperatureTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTitleTv == null) {
        break missingId;
      }

      id = R.id.temperature_unit_tv;
      MaterialTextView temperatureUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitTv == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.weight_et;
      TextInputEditText weightEt = ViewBindings.findChildViewById(rootView, id);
      if (weightEt == null) {
        break missingId;
      }

      id = R.id.weight_til;
      TextInputLayout weightTil = ViewBindings.findChildViewById(rootView, id);
      if (weightTil == null) {
        break missingId;
      }

      id = R.id.weight_title_tv;
      MaterialTextView weightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTitleTv == null) {
        break missingId;
      }

      id = R.id.weight_unit_tv;
      MaterialTextView weightUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTv == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout, for example when a view from another layout is passed in.
      return new FragmentLightPspHealthIndicatorsBinding((LinearLayout) rootView,
          arterialPressureHighEt, arterialPressureHighTil, arterialPressureLowEt,
          arterialPressureLowTil, arterialPressureLowTv, arterialPressureTitleTv,
          arterialPressureUpperTv, contentNs, dateTv, errorView, headerLayout, progressIndicator,
          pulseEt, pulseTil, pulseTitleTv, pulseUnitTv, saveBtn, temperatureEt, temperatureTil,
          temperatureTitleTv, temperatureUnitTv, toolbar, toolbarDividerView, viewDivider, weightEt,
          weightTil, weightTitleTv, weightUnitTv);
    }
    // getResourceName turns the stored integer ID into its "package:type/entry" form, which makes
    // the message readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure by throwing instead of returning null, which keeps the non-null contract
    // of the public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
