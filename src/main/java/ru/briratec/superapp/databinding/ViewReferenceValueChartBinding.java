/*
 * Binds a chart layout rooted in a ConstraintLayout that holds three line images, three value
 * labels and a RecyclerView of reference values. inflate creates the tree detached and attaches it
 * only on request. bind looks up the seven children by id in a fixed order, casts the root, and
 * builds the binding only when every child is present. A missing child stops the search and raises
 * a NullPointerException naming that id.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewReferenceValueChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel-cased from ids such as dashedLine_bottom, so code that looks views up by
   * id must use the resource name as written.
   */
  @NonNull
  public final ImageView dashedLineBottom;

  @NonNull
  public final ImageView dashedLineTop;

  @NonNull
  public final MaterialTextView maxValueTv;

  @NonNull
  public final MaterialTextView minValueTv;

  @NonNull
  public final RecyclerView referenceValuesRv;

  @NonNull
  public final ImageView solidLine;

  @NonNull
  public final MaterialTextView zeroTv;

  private ViewReferenceValueChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dashedLineBottom, @NonNull ImageView dashedLineTop,
      @NonNull MaterialTextView maxValueTv, @NonNull MaterialTextView minValueTv,
      @NonNull RecyclerView referenceValuesRv, @NonNull ImageView solidLine,
      @NonNull MaterialTextView zeroTv) {
    this.rootView = rootView;
    this.dashedLineBottom = dashedLineBottom;
    this.dashedLineTop = dashedLineTop;
    this.maxValueTv = maxValueTv;
    this.minValueTv = minValueTv;
    this.referenceValuesRv = referenceValuesRv;
    this.solidLine = solidLine;
    this.zeroTv = zeroTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReferenceValueChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; addView is called on it only when
   * attachToParent is true, which then requires it to be non-null.
   */
  @NonNull
  public static ViewReferenceValueChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reference_value_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReferenceValueChartBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it names exactly the lookup that failed; a layout
    // lacking only solid_line reaches the throw with id equal to R.id.solid_line after five
    // successful lookups.
    int id;
    missingId: {
      id = R.id.dashedLine_bottom;
      ImageView dashedLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dashedLineBottom == null) {
        break missingId;
      }

      id = R.id.dashedLine_top;
      ImageView dashedLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dashedLineTop == null) {
        break missingId;
      }

      id = R.id.max_value_tv;
      MaterialTextView maxValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxValueTv == null) {
        break missingId;
      }

      id = R.id.min_value_tv;
      MaterialTextView minValueTv = ViewBindings.findChildViewById(rootView, id);
      if (minValueTv == null) {
        break missingId;
      }

      id = R.id.reference_values_rv;
      RecyclerView referenceValuesRv = ViewBindings.findChildViewById(rootView, id);
      if (referenceValuesRv == null) {
        break missingId;
      }

      id = R.id.solid_line;
      ImageView solidLine = ViewBindings.findChildViewById(rootView, id);
      if (solidLine == null) {
        break missingId;
      }

      // R.id.zero_tv is the same resource id the pass-code binding uses, so limiting the search to
      // this root's descendants is what keeps the two apart.
      id = R.id.zero_tv;
      MaterialTextView zeroTv = ViewBindings.findChildViewById(rootView, id);
      if (zeroTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all seven lookups, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id error.
      return new ViewReferenceValueChartBinding((ConstraintLayout) rootView, dashedLineBottom,
          dashedLineTop, maxValueTv, minValueTv, referenceValuesRv, solidLine, zeroTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
