/*
 * Holds typed references to the three text views of the view_analysis_indicator_header layout:
 * name, value and description. The inflate overloads build the tree, optionally add it to a
 * parent, and pass the root to bind. bind looks up each child by ID in a fixed order, casts the
 * root to LinearLayout and returns the holder. A missing child stops the lookup at that point and
 * raises a NullPointerException naming its resource, so every field of a returned binding is
 * non-null.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewAnalysisIndicatorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView indicatorDescriptionTv;

  @NonNull
  public final MaterialTextView indicatorNameTv;

  @NonNull
  public final MaterialTextView indicatorValueTv;

  private ViewAnalysisIndicatorHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView indicatorDescriptionTv, @NonNull MaterialTextView indicatorNameTv,
      @NonNull MaterialTextView indicatorValueTv) {
    this.rootView = rootView;
    this.indicatorDescriptionTv = indicatorDescriptionTv;
    this.indicatorNameTv = indicatorNameTv;
    this.indicatorValueTv = indicatorValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnalysisIndicatorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnalysisIndicatorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_analysis_indicator_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnalysisIndicatorHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.indicator_description_tv;
      MaterialTextView indicatorDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDescriptionTv == null) {
        break missingId;
      }

      id = R.id.indicator_name_tv;
      MaterialTextView indicatorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNameTv == null) {
        break missingId;
      }

      id = R.id.indicator_value_tv;
      MaterialTextView indicatorValueTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorValueTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new ViewAnalysisIndicatorHeaderBinding((LinearLayout) rootView,
          indicatorDescriptionTv, indicatorNameTv, indicatorValueTv);
    }
    // Turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
