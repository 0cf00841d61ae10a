/*
 * Binds the views of the item_reference_value_chart layout: two plain chart views, a sections
 * layout and the date, value and year texts. Inflation always ends in bind, which resolves six IDs
 * in a fixed order. Each resolved view is stored in a final field, and the first missing ID stops
 * binding with an exception naming it.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemReferenceValueChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View chartBottom;

  /**
   * Only the LinearLayout itself is bound; anything added into it is not tracked here.
   */
  @NonNull
  public final LinearLayout chartSectionsLayout;

  /**
   * Like chartBottom, typed as a plain View, so its concrete type is not checked.
   */
  @NonNull
  public final View chartTop;

  @NonNull
  public final MaterialTextView dateTv;

  @NonNull
  public final MaterialTextView valueTv;

  @NonNull
  public final MaterialTextView yearTv;

  /**
   * Invoked from bind once all six lookups have returned views.
   */
  private ItemReferenceValueChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chartBottom, @NonNull LinearLayout chartSectionsLayout,
      @NonNull View chartTop, @NonNull MaterialTextView dateTv, @NonNull MaterialTextView valueTv,
      @NonNull MaterialTextView yearTv) {
    this.rootView = rootView;
    this.chartBottom = chartBottom;
    this.chartSectionsLayout = chartSectionsLayout;
    this.chartTop = chartTop;
    this.dateTv = dateTv;
    this.valueTv = valueTv;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferenceValueChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root neither attaches nor takes parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferenceValueChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, leaving the addView below as the only attach, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_reference_value_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferenceValueChartBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id holding the failing ID, so the report follows
    // lookup order: chart_bottom is checked first, year_tv last.
    missingId: {
      id = R.id.chart_bottom;
      View chartBottom = ViewBindings.findChildViewById(rootView, id);
      if (chartBottom == null) {
        break missingId;
      }

      id = R.id.chart_sections_layout;
      LinearLayout chartSectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartSectionsLayout == null) {
        break missingId;
      }

      id = R.id.chart_top;
      View chartTop = ViewBindings.findChildViewById(rootView, id);
      if (chartTop == null) {
        break missingId;
      }

      id = R.id.date_tv;
      MaterialTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      MaterialTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.year_tv;
      MaterialTextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six views resolve.
      return new ItemReferenceValueChartBinding((ConstraintLayout) rootView, chartBottom,
          chartSectionsLayout, chartTop, dateTv, valueTv, yearTv);
    }
    // If date_tv is missing, the message ends with the package name followed by :id/date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
