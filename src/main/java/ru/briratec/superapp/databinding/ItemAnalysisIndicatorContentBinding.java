/*
 * Binds the analysis indicator content layout, which has no root of its own in this holder.
 * inflate adds the inflated content straight into a required parent and then binds that parent, so
 * getRoot returns the caller's container. bind finds the chart and four text views by ID and
 * throws, naming the first ID not found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.views.ReferenceValuesChartView;

public final class ItemAnalysisIndicatorContentBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores whatever view it is given, here the parent passed to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ReferenceValuesChartView chartRv;

  @NonNull
  public final MaterialTextView descriptionTitleTv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialTextView referenceValueTitleTv;

  @NonNull
  public final MaterialTextView referenceValueTv;

  private ItemAnalysisIndicatorContentBinding(@NonNull View rootView,
      @NonNull ReferenceValuesChartView chartRv, @NonNull MaterialTextView descriptionTitleTv,
      @NonNull MaterialTextView descriptionTv, @NonNull MaterialTextView referenceValueTitleTv,
      @NonNull MaterialTextView referenceValueTv) {
    this.rootView = rootView;
    this.chartRv = chartRv;
    this.descriptionTitleTv = descriptionTitleTv;
    this.descriptionTv = descriptionTv;
    this.referenceValueTitleTv = referenceValueTitleTv;
    this.referenceValueTv = referenceValueTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalysisIndicatorContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the layout has to be inflated into a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.item_analysis_indicator_content, parent);
    // Binding parent rather than the inflate result works because the lookups search parent's
    // children, which now include the inflated views.
    return bind(parent);
  }

  @NonNull
  public static ItemAnalysisIndicatorContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_rv;
      ReferenceValuesChartView chartRv = ViewBindings.findChildViewById(rootView, id);
      if (chartRv == null) {
        break missingId;
      }

      id = R.id.description_title_tv;
      MaterialTextView descriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.reference_value_title_tv;
      MaterialTextView referenceValueTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceValueTitleTv == null) {
        break missingId;
      }

      id = R.id.reference_value_tv;
      MaterialTextView referenceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceValueTv == null) {
        break missingId;
      }

      // No cast is made, so any view holding the five IDs among its children can be bound.
      return new ItemAnalysisIndicatorContentBinding(rootView, chartRv, descriptionTitleTv,
          descriptionTv, referenceValueTitleTv, referenceValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
