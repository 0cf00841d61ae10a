/*
 * Binds the item_medical_report_coming_soon layout: a ConstraintLayout root with a clock ImageView
 * and two text views, coming_soon_tv and conclusion_tv. inflate builds the view tree and calls
 * bind, which resolves the children in the order clock, coming-soon text, conclusion text, and
 * throws NullPointerException naming the first id not found. comingSoonLayout is not looked up; it
 * is the root itself.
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

public final class ItemMedicalReportComingSoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clockIv;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout comingSoonLayout;

  @NonNull
  public final MaterialTextView comingSoonTv;

  @NonNull
  public final MaterialTextView conclusionTv;

  private ItemMedicalReportComingSoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clockIv, @NonNull ConstraintLayout comingSoonLayout,
      @NonNull MaterialTextView comingSoonTv, @NonNull MaterialTextView conclusionTv) {
    this.rootView = rootView;
    this.clockIv = clockIv;
    this.comingSoonLayout = comingSoonLayout;
    this.comingSoonTv = comingSoonTv;
    this.conclusionTv = conclusionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalReportComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalReportComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is returned here because attachment is false; a requested
    // attach is then done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medical_report_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalReportComingSoonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clock_iv;
      ImageView clockIv = ViewBindings.findChildViewById(rootView, id);
      if (clockIv == null) {
        break missingId;
      }

      // Taken by casting the root, so it cannot fail as a missing view; it also leaves id
      // untouched, so a later failure still reports the id of the lookup that failed.
      ConstraintLayout comingSoonLayout = (ConstraintLayout) rootView;

      id = R.id.coming_soon_tv;
      MaterialTextView comingSoonTv = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonTv == null) {
        break missingId;
      }

      id = R.id.conclusion_tv;
      MaterialTextView conclusionTv = ViewBindings.findChildViewById(rootView, id);
      if (conclusionTv == null) {
        break missingId;
      }

      // Reached only after all three lookups found a view.
      return new ItemMedicalReportComingSoonBinding((ConstraintLayout) rootView, clockIv,
          comingSoonLayout, comingSoonTv, conclusionTv);
    }
    // Resolves the id of the first missing view to its name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
