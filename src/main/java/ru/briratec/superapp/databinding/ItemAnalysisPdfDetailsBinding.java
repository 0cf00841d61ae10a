/*
 * Holds the three views of one analysis PDF row, a date text, an icon and a name text, under a
 * ConstraintLayout root. The inflate pair creates that row from R.layout.item_analysis_pdf_details
 * and can attach it to a parent. bind resolves the children by ID and returns a holder only when
 * all three are present.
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

public final class ItemAnalysisPdfDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView analysisPdfDateTv;

  @NonNull
  public final ImageView analysisPdfIconIv;

  @NonNull
  public final MaterialTextView analysisPdfNameTv;

  private ItemAnalysisPdfDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView analysisPdfDateTv, @NonNull ImageView analysisPdfIconIv,
      @NonNull MaterialTextView analysisPdfNameTv) {
    this.rootView = rootView;
    this.analysisPdfDateTv = analysisPdfDateTv;
    this.analysisPdfIconIv = analysisPdfIconIv;
    this.analysisPdfNameTv = analysisPdfNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalysisPdfDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits rows whose container is not known yet; the root has no parent layout params until it
    // is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalysisPdfDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself; attaching it by hand
    // afterwards keeps bind working on the row and not on parent.
    View root = inflater.inflate(R.layout.item_analysis_pdf_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalysisPdfDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date, icon, name. If the icon is missing, for example, id holds
    // R.id.analysis_pdf_icon_iv when control leaves the block, and the name is never searched.
    missingId: {
      id = R.id.analysis_pdf_date_tv;
      MaterialTextView analysisPdfDateTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisPdfDateTv == null) {
        break missingId;
      }

      id = R.id.analysis_pdf_icon_iv;
      ImageView analysisPdfIconIv = ViewBindings.findChildViewById(rootView, id);
      if (analysisPdfIconIv == null) {
        break missingId;
      }

      id = R.id.analysis_pdf_name_tv;
      MaterialTextView analysisPdfNameTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisPdfNameTv == null) {
        break missingId;
      }

      return new ItemAnalysisPdfDetailsBinding((ConstraintLayout) rootView, analysisPdfDateTv,
          analysisPdfIconIv, analysisPdfNameTv);
    }
    // Reached only after a break, so id has always been assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
