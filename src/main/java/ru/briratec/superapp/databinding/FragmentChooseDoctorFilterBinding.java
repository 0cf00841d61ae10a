/*
 * Binds the fragment_choose_doctor_filter layout, with its header, filter list and two buttons, to
 * final typed fields. inflate creates the tree and passes the root to bind. bind resolves seven
 * children by id, uses the root itself as contentCl, and builds the binding only when every lookup
 * has succeeded. A missing child ends bind with a NullPointerException carrying that child's
 * resource name.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.briratec.superapp.R;

public final class FragmentChooseDoctorFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyBtn;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView filterTitleTv;

  @NonNull
  public final RecyclerView filtersRv;

  @NonNull
  public final FrameLayout headerFl;

  @NonNull
  public final MaterialButton resetBtn;

  @NonNull
  public final View topDecorView;

  /**
   * Private: instances come only from bind, which passes only views it has found.
   */
  private FragmentChooseDoctorFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyBtn, @NonNull ConstraintLayout contentCl,
      @NonNull View dividerBottom, @NonNull TextView filterTitleTv,
      @NonNull RecyclerView filtersRv, @NonNull FrameLayout headerFl,
      @NonNull MaterialButton resetBtn, @NonNull View topDecorView) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.contentCl = contentCl;
    this.dividerBottom = dividerBottom;
    this.filterTitleTv = filterTitleTv;
    this.filtersRv = filtersRv;
    this.headerFl = headerFl;
    this.resetBtn = resetBtn;
    this.topDecorView = topDecorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDoctorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; callers attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDoctorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps attaching under this method's control: addView below runs
    // only when attachToParent is true, and with a null parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_doctor_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the root was attached and a child is then missing, bind throws while the root stays in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDoctorFilterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the failing id; success
    // returns from inside.
    missingId: {
      id = R.id.apply_btn;
      MaterialButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the later
      // lookups.
      ConstraintLayout contentCl = (ConstraintLayout) rootView;

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.filter_title_tv;
      TextView filterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleTv == null) {
        break missingId;
      }

      id = R.id.filters_rv;
      RecyclerView filtersRv = ViewBindings.findChildViewById(rootView, id);
      if (filtersRv == null) {
        break missingId;
      }

      id = R.id.header_fl;
      FrameLayout headerFl = ViewBindings.findChildViewById(rootView, id);
      if (headerFl == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      MaterialButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.top_decor_view;
      View topDecorView = ViewBindings.findChildViewById(rootView, id);
      if (topDecorView == null) {
        break missingId;
      }

      return new FragmentChooseDoctorFilterBinding((ConstraintLayout) rootView, applyBtn,
          contentCl, dividerBottom, filterTitleTv, filtersRv, headerFl, resetBtn, topDecorView);
    }
    // Example: if apply_btn and divider_bottom are found but filter_title_tv is missing, id is
    // R.id.filter_title_tv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
