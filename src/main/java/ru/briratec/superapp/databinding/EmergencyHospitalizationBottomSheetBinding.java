/*
 * Binds the emergency_hospitalization_bottom_sheet layout: call and close buttons, title and
 * description texts, an image and a top line view, all under a ConstraintLayout root. inflate
 * creates the root and passes it to bind. bind resolves the six children by ID and throws on the
 * first one that is absent; otherwise it returns an instance whose public final fields reference
 * them.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class EmergencyHospitalizationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton callBtn;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final MaterialTextView descriptionTv;

  /**
   * Looked up by the ID imageView2, which the layout must declare under exactly that name.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final View topLine;

  private EmergencyHospitalizationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton callBtn, @NonNull MaterialButton closeBtn,
      @NonNull MaterialTextView descriptionTv, @NonNull ImageView imageView2,
      @NonNull MaterialTextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.closeBtn = closeBtn;
    this.descriptionTv = descriptionTv;
    this.imageView2 = imageView2;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant return: the ConstraintLayout that bind received comes back without a cast.
    return rootView;
  }

  @NonNull
  public static EmergencyHospitalizationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyHospitalizationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent to get its LayoutParams but not attached by inflate, so bind
    // receives the layout root. If attachToParent is true, parent must then be non-null.
    View root = inflater.inflate(R.layout.emergency_hospitalization_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyHospitalizationBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.call_btn;
      MaterialButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The ID here is topLine, which is a different resource from the top_line used by the other
      // bindings. The layout must declare this exact name, or bind throws.
      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new EmergencyHospitalizationBottomSheetBinding((ConstraintLayout) rootView, callBtn,
          closeBtn, descriptionTv, imageView2, titleTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without call_btn fails at the first lookup, and the message names call_btn
    // even if later IDs are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
