/*
 * Gives typed access to the views of the fragment_medcard_filter layout. inflate creates the
 * layout and forwards its root to bind; bind can also be called alone on a root inflated
 * elsewhere. bind resolves each required id under the root and fills the final fields.
 * filterContainerCl is not looked up by id: it is the root view itself, so it and getRoot() return
 * the same object. A missing required view stops construction with a NullPointerException naming
 * its id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentMedcardFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  /**
   * Same object as rootView; it is set by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout filterContainerCl;

  @NonNull
  public final RecyclerView filtersRv;

  @NonNull
  public final ImageView overheadIv;

  @NonNull
  public final MaterialButton resetBtn;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentMedcardFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyBtn, @NonNull View divider, @NonNull View dividerBottom,
      @NonNull ConstraintLayout filterContainerCl, @NonNull RecyclerView filtersRv,
      @NonNull ImageView overheadIv, @NonNull MaterialButton resetBtn,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.filterContainerCl = filterContainerCl;
    this.filtersRv = filtersRv;
    this.overheadIv = overheadIv;
    this.resetBtn = resetBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedcardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the parent only shapes layout params; addView
   * attaches afterwards when asked. attachToParent true requires a non-null parent, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentMedcardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medcard_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks apply_btn, divider, divider_bottom, filters_rv, overhead_iv, reset_btn and title_tv in
   * that order. When several are missing, only the first is reported. Example: if divider and
   * reset_btn are both absent, the break happens at divider, so the message names divider.
   */
  @NonNull
  public static FragmentMedcardFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.apply_btn;
      MaterialButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The root itself fills this field, so no null check is needed and id is left unchanged. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups.
      ConstraintLayout filterContainerCl = (ConstraintLayout) rootView;

      id = R.id.filters_rv;
      RecyclerView filtersRv = ViewBindings.findChildViewById(rootView, id);
      if (filtersRv == null) {
        break missingId;
      }

      id = R.id.overhead_iv;
      ImageView overheadIv = ViewBindings.findChildViewById(rootView, id);
      if (overheadIv == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      MaterialButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and filterContainerCl receive the same reference.
      return new FragmentMedcardFilterBinding((ConstraintLayout) rootView, applyBtn, divider,
          dividerBottom, filterContainerCl, filtersRv, overheadIv, resetBtn, titleTv);
    }
    // The id still holds the value set just before the failed lookup, so the resource name matches
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
