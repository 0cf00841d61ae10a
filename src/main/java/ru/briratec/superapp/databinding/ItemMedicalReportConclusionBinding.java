/*
 * Binds the item_medical_report_conclusion layout: a ConstraintLayout root holding an
 * AppCompatImageView arrow, a RecyclerView and a title text view. The inflate methods create the
 * tree and pass it to bind, which finds arrow_iv, conclusion_rv and title_tv in that order and
 * throws on the first absent id. conclusionLayout is the root itself, and the RecyclerView is only
 * found here; nothing in the binding configures it.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemMedicalReportConclusionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIv;

  /**
   * Same object as rootView; bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout conclusionLayout;

  @NonNull
  public final RecyclerView conclusionRv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemMedicalReportConclusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIv, @NonNull ConstraintLayout conclusionLayout,
      @NonNull RecyclerView conclusionRv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.conclusionLayout = conclusionLayout;
    this.conclusionRv = conclusionRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalReportConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalReportConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns the item's own root for bind; the parent, if given,
    // only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.item_medical_report_conclusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalReportConclusionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      AppCompatImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // The root is the conclusion container, so it is cast rather than searched for, and id keeps
      // its last value.
      ConstraintLayout conclusionLayout = (ConstraintLayout) rootView;

      id = R.id.conclusion_rv;
      // The result is typed by the variable, so a view with this id but of another class fails
      // here with ClassCastException, while no view with the id gives null.
      RecyclerView conclusionRv = ViewBindings.findChildViewById(rootView, id);
      if (conclusionRv == null) {
        break missingId;
      }

      // The lookup searches only this root's subtree, so the title_tv id matches the child of this
      // item and not a view elsewhere.
      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when the arrow, list and title were all found.
      return new ItemMedicalReportConclusionBinding((ConstraintLayout) rootView, arrowIv,
          conclusionLayout, conclusionRv, titleTv);
    }
    // Builds the message from the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
