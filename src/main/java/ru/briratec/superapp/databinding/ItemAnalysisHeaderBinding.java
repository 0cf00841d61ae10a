/*
 * Gives typed access to the nine child views of the analysis header layout: date, place and title
 * texts, PDF list title and size texts, a download area with its label, and two images. inflate
 * creates the tree from R.layout.item_analysis_header, optionally adds it to a parent, then passes
 * the root to bind. bind looks up each child by ID in field order and builds the holder only when
 * every lookup succeeds. The first absent ID ends the search with a NullPointerException naming
 * it.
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

public final class ItemAnalysisHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView analysisDateTv;

  @NonNull
  public final MaterialTextView analysisPdfListSize;

  @NonNull
  public final MaterialTextView analysisPdfListTitle;

  @NonNull
  public final MaterialTextView analysisPlaceTv;

  @NonNull
  public final MaterialTextView analysisTitleTv;

  /**
   * Found by ID lookup, so it is a nested ConstraintLayout separate from rootView, unlike a field
   * filled by casting the root.
   */
  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final MaterialTextView downloadPdfTv;

  @NonNull
  public final ImageView envelopeIv;

  @NonNull
  public final ImageView photoIv;

  private ItemAnalysisHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView analysisDateTv, @NonNull MaterialTextView analysisPdfListSize,
      @NonNull MaterialTextView analysisPdfListTitle, @NonNull MaterialTextView analysisPlaceTv,
      @NonNull MaterialTextView analysisTitleTv, @NonNull ConstraintLayout downloadLayout,
      @NonNull MaterialTextView downloadPdfTv, @NonNull ImageView envelopeIv,
      @NonNull ImageView photoIv) {
    this.rootView = rootView;
    this.analysisDateTv = analysisDateTv;
    this.analysisPdfListSize = analysisPdfListSize;
    this.analysisPdfListTitle = analysisPdfListTitle;
    this.analysisPlaceTv = analysisPlaceTv;
    this.analysisTitleTv = analysisTitleTv;
    this.downloadLayout = downloadLayout;
    this.downloadPdfTv = downloadPdfTv;
    this.envelopeIv = envelopeIv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalysisHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalysisHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params from it, while false keeps the result
    // as the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.item_analysis_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root, whether or not it was added to parent, so getRoot
    // returns the same view either way.
    return bind(root);
  }

  @NonNull
  public static ItemAnalysisHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one id variable. If analysis_place_tv is the first absent view, for
    // example, the first three lookups succeed, id is left at R.id.analysis_place_tv, and the
    // remaining five are never tried.
    missingId: {
      id = R.id.analysis_date_tv;
      MaterialTextView analysisDateTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisDateTv == null) {
        break missingId;
      }

      id = R.id.analysis_pdf_list_size;
      MaterialTextView analysisPdfListSize = ViewBindings.findChildViewById(rootView, id);
      if (analysisPdfListSize == null) {
        break missingId;
      }

      id = R.id.analysis_pdf_list_title;
      MaterialTextView analysisPdfListTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysisPdfListTitle == null) {
        break missingId;
      }

      id = R.id.analysis_place_tv;
      MaterialTextView analysisPlaceTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisPlaceTv == null) {
        break missingId;
      }

      id = R.id.analysis_title_tv;
      MaterialTextView analysisTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisTitleTv == null) {
        break missingId;
      }

      id = R.id.download_layout;
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_pdf_tv;
      MaterialTextView downloadPdfTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdfTv == null) {
        break missingId;
      }

      id = R.id.envelope_iv;
      ImageView envelopeIv = ViewBindings.findChildViewById(rootView, id);
      if (envelopeIv == null) {
        break missingId;
      }

      // The active-consultation item uses the same R.id.photo_iv for a ShapeableImageView; lookups
      // are scoped to rootView, so the two layouts do not clash.
      id = R.id.photo_iv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      return new ItemAnalysisHeaderBinding((ConstraintLayout) rootView, analysisDateTv,
          analysisPdfListSize, analysisPdfListTitle, analysisPlaceTv, analysisTitleTv,
          downloadLayout, downloadPdfTv, envelopeIv, photoIv);
    }
    // The message uses the full resource name, such as package:id/download_layout, rather than the
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
