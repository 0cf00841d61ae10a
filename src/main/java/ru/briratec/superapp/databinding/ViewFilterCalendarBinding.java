/*
 * Binds the view_filter_calendar layout to typed fields: an all option, twelve month checkboxes,
 * five year radio buttons, and their containers. Unlike bindings that return an inflated root,
 * inflate attaches the layout's views straight into the caller's parent and binds against that
 * parent. getRoot therefore returns the parent itself. bind looks up twenty-two views one by one
 * and throws naming the first id that is absent. Nothing here wires listeners or keeps state
 * beyond the view references.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FilterCheckboxView;

public final class ViewFilterCalendarBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is the parent passed to inflate, not a view created from this
   * layout; bind therefore needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FilterCheckboxView allChbx;

  @NonNull
  public final FilterCheckboxView aprChbx;

  @NonNull
  public final FilterCheckboxView augChbx;

  @NonNull
  public final FilterCheckboxView decChbx;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FilterCheckboxView febChbx;

  @NonNull
  public final FilterCheckboxView janChbx;

  @NonNull
  public final FilterCheckboxView julChbx;

  @NonNull
  public final FilterCheckboxView junChbx;

  @NonNull
  public final FilterCheckboxView marChbx;

  @NonNull
  public final FilterCheckboxView mayChbx;

  @NonNull
  public final GridLayout monthsGl;

  @NonNull
  public final FilterCheckboxView novChbx;

  @NonNull
  public final FilterCheckboxView octChbx;

  @NonNull
  public final FilterCheckboxView sepChbx;

  /**
   * The five year buttons are each bound and required on their own, alongside yearsRg. This
   * binding sets no text or value on them.
   */
  @NonNull
  public final MaterialRadioButton year0Rb;

  @NonNull
  public final MaterialRadioButton year1Rb;

  @NonNull
  public final MaterialRadioButton year2Rb;

  @NonNull
  public final MaterialRadioButton year3Rb;

  @NonNull
  public final MaterialRadioButton year4Rb;

  @NonNull
  public final RadioGroup yearsRg;

  @NonNull
  public final HorizontalScrollView yearsScrollView;

  /**
   * Private so that instances come only from bind, which has already found every argument. The
   * parameters follow the same order as the lookups in bind.
   */
  private ViewFilterCalendarBinding(@NonNull View rootView, @NonNull FilterCheckboxView allChbx,
      @NonNull FilterCheckboxView aprChbx, @NonNull FilterCheckboxView augChbx,
      @NonNull FilterCheckboxView decChbx, @NonNull View divider,
      @NonNull FilterCheckboxView febChbx, @NonNull FilterCheckboxView janChbx,
      @NonNull FilterCheckboxView julChbx, @NonNull FilterCheckboxView junChbx,
      @NonNull FilterCheckboxView marChbx, @NonNull FilterCheckboxView mayChbx,
      @NonNull GridLayout monthsGl, @NonNull FilterCheckboxView novChbx,
      @NonNull FilterCheckboxView octChbx, @NonNull FilterCheckboxView sepChbx,
      @NonNull MaterialRadioButton year0Rb, @NonNull MaterialRadioButton year1Rb,
      @NonNull MaterialRadioButton year2Rb, @NonNull MaterialRadioButton year3Rb,
      @NonNull MaterialRadioButton year4Rb, @NonNull RadioGroup yearsRg,
      @NonNull HorizontalScrollView yearsScrollView) {
    this.rootView = rootView;
    this.allChbx = allChbx;
    this.aprChbx = aprChbx;
    this.augChbx = augChbx;
    this.decChbx = decChbx;
    this.divider = divider;
    this.febChbx = febChbx;
    this.janChbx = janChbx;
    this.julChbx = julChbx;
    this.junChbx = junChbx;
    this.marChbx = marChbx;
    this.mayChbx = mayChbx;
    this.monthsGl = monthsGl;
    this.novChbx = novChbx;
    this.octChbx = octChbx;
    this.sepChbx = sepChbx;
    this.year0Rb = year0Rb;
    this.year1Rb = year1Rb;
    this.year2Rb = year2Rb;
    this.year3Rb = year3Rb;
    this.year4Rb = year4Rb;
    this.yearsRg = yearsRg;
    this.yearsScrollView = yearsScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though parent is annotated @NonNull, since the annotation is not
    // enforced at run time. Without it, a null parent would inflate a detached tree that is then
    // discarded, and bind would fail on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent. The returned view, which is parent itself, is ignored.
    inflater.inflate(R.layout.view_filter_calendar, parent);
    // If parent already held a view with one of these ids before this inflate, a lookup may return
    // that older view, since the search stops at the first match.
    return bind(parent);
  }

  @NonNull
  public static ViewFilterCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, and id always holds the one being checked. So
    // when several views are missing, the message names the alphabetically first.
    missingId: {
      id = R.id.all_chbx;
      FilterCheckboxView allChbx = ViewBindings.findChildViewById(rootView, id);
      if (allChbx == null) {
        break missingId;
      }

      id = R.id.apr_chbx;
      FilterCheckboxView aprChbx = ViewBindings.findChildViewById(rootView, id);
      if (aprChbx == null) {
        break missingId;
      }

      id = R.id.aug_chbx;
      FilterCheckboxView augChbx = ViewBindings.findChildViewById(rootView, id);
      if (augChbx == null) {
        break missingId;
      }

      id = R.id.dec_chbx;
      FilterCheckboxView decChbx = ViewBindings.findChildViewById(rootView, id);
      if (decChbx == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feb_chbx;
      FilterCheckboxView febChbx = ViewBindings.findChildViewById(rootView, id);
      if (febChbx == null) {
        break missingId;
      }

      id = R.id.jan_chbx;
      FilterCheckboxView janChbx = ViewBindings.findChildViewById(rootView, id);
      if (janChbx == null) {
        break missingId;
      }

      id = R.id.jul_chbx;
      FilterCheckboxView julChbx = ViewBindings.findChildViewById(rootView, id);
      if (julChbx == null) {
        break missingId;
      }

      id = R.id.jun_chbx;
      FilterCheckboxView junChbx = ViewBindings.findChildViewById(rootView, id);
      if (junChbx == null) {
        break missingId;
      }

      id = R.id.mar_chbx;
      FilterCheckboxView marChbx = ViewBindings.findChildViewById(rootView, id);
      if (marChbx == null) {
        break missingId;
      }

      id = R.id.may_chbx;
      FilterCheckboxView mayChbx = ViewBindings.findChildViewById(rootView, id);
      if (mayChbx == null) {
        break missingId;
      }

      id = R.id.months_gl;
      GridLayout monthsGl = ViewBindings.findChildViewById(rootView, id);
      if (monthsGl == null) {
        break missingId;
      }

      id = R.id.nov_chbx;
      FilterCheckboxView novChbx = ViewBindings.findChildViewById(rootView, id);
      if (novChbx == null) {
        break missingId;
      }

      id = R.id.oct_chbx;
      FilterCheckboxView octChbx = ViewBindings.findChildViewById(rootView, id);
      if (octChbx == null) {
        break missingId;
      }

      id = R.id.sep_chbx;
      FilterCheckboxView sepChbx = ViewBindings.findChildViewById(rootView, id);
      if (sepChbx == null) {
        break missingId;
      }

      // Each year button is a separate required lookup, so removing one from the layout breaks
      // bind even if yearsRg is still present.
      id = R.id.year_0_rb;
      MaterialRadioButton year0Rb = ViewBindings.findChildViewById(rootView, id);
      if (year0Rb == null) {
        break missingId;
      }

      id = R.id.year_1_rb;
      MaterialRadioButton year1Rb = ViewBindings.findChildViewById(rootView, id);
      if (year1Rb == null) {
        break missingId;
      }

      id = R.id.year_2_rb;
      MaterialRadioButton year2Rb = ViewBindings.findChildViewById(rootView, id);
      if (year2Rb == null) {
        break missingId;
      }

      id = R.id.year_3_rb;
      MaterialRadioButton year3Rb = ViewBindings.findChildViewById(rootView, id);
      if (year3Rb == null) {
        break missingId;
      }

      id = R.id.year_4_rb;
      MaterialRadioButton year4Rb = ViewBindings.findChildViewById(rootView, id);
      if (year4Rb == null) {
        break missingId;
      }

      id = R.id.years_rg;
      RadioGroup yearsRg = ViewBindings.findChildViewById(rootView, id);
      if (yearsRg == null) {
        break missingId;
      }

      id = R.id.years_scroll_view;
      HorizontalScrollView yearsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (yearsScrollView == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. Reordering one list without the other
      // would silently swap same-typed fields such as the month checkboxes.
      return new ViewFilterCalendarBinding(rootView, allChbx, aprChbx, augChbx, decChbx, divider,
          febChbx, janChbx, julChbx, junChbx, marChbx, mayChbx, monthsGl, novChbx, octChbx, sepChbx,
          year0Rb, year1Rb, year2Rb, year3Rb, year4Rb, yearsRg, yearsScrollView);
    }
    // Only reached through a break, at which point id names the first absent view; getResourceName
    // resolves it to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
