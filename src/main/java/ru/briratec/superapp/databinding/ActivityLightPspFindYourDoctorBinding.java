/*
 * Holds typed references to the views of the activity_light_psp_find_your_doctor layout, whose
 * root is a ConstraintLayout. The two views it treats as steps are a doctor search field with a
 * results list and a location picker, plus progress indicators, an empty view and buttons. Callers
 * reach bind either directly with an existing root or through inflate. bind checks sixteen ids in
 * a fixed order and stops at the first one it cannot find. The built object never changes
 * afterward, so it can be held for as long as the view hierarchy lives.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.view.LightPspMyLocationView;

/**
 * Created only by bind, which passes every looked-up view to the private constructor, so each
 * public field refers to a view inside getRoot's hierarchy.
 */
public final class ActivityLightPspFindYourDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView buttons;

  @NonNull
  public final ImageView clearButton;

  /**
   * A ConstraintLayout Group is found by id like any other view; as a helper it carries no content
   * of its own and is typically used to change the visibility of the views it references together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView doctorsRv;

  @NonNull
  public final MaterialTextView emptyView;

  /**
   * Two separate CircularProgressIndicator fields come from distinct ids, filter_progress and
   * progress, so the caller can show each one independently.
   */
  @NonNull
  public final CircularProgressIndicator filterProgress;

  @NonNull
  public final MaterialTextView firstStepTitleTv;

  @NonNull
  public final ScrollView mainContent;

  @NonNull
  public final LightPspMyLocationView myLocation;

  @NonNull
  public final ProgressButtonView nextBtn;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final AppCompatEditText searchDoctorView;

  @NonNull
  public final MaterialTextView secondStepTitleTv;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLightPspFindYourDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttons, @NonNull ImageView clearButton, @NonNull Group contentGroup,
      @NonNull RecyclerView doctorsRv, @NonNull MaterialTextView emptyView,
      @NonNull CircularProgressIndicator filterProgress,
      @NonNull MaterialTextView firstStepTitleTv, @NonNull ScrollView mainContent,
      @NonNull LightPspMyLocationView myLocation, @NonNull ProgressButtonView nextBtn,
      @NonNull CircularProgressIndicator progress, @NonNull AppCompatEditText searchDoctorView,
      @NonNull MaterialTextView secondStepTitleTv, @NonNull View separatorView,
      @NonNull TextView skipBtn, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.clearButton = clearButton;
    this.contentGroup = contentGroup;
    this.doctorsRv = doctorsRv;
    this.emptyView = emptyView;
    this.filterProgress = filterProgress;
    this.firstStepTitleTv = firstStepTitleTv;
    this.mainContent = mainContent;
    this.myLocation = myLocation;
    this.nextBtn = nextBtn;
    this.progress = progress;
    this.searchDoctorView = searchDoctorView;
    this.secondStepTitleTv = secondStepTitleTv;
    this.separatorView = separatorView;
    this.skipBtn = skipBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightPspFindYourDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightPspFindYourDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs. The parent is still used to build layout params, which is why attaching is done
    // separately.
    View root = inflater.inflate(R.layout.activity_light_psp_find_your_doctor, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightPspFindYourDoctorBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so a break from any step leaves the id
    // of the view that was missing. Example: if buttons is found but clear_button is not, id
    // equals R.id.clear_button when control reaches the message code.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first missing
      // one in this sequence is reported.
      id = R.id.buttons;
      CardView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.doctors_rv;
      RecyclerView doctorsRv = ViewBindings.findChildViewById(rootView, id);
      if (doctorsRv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      MaterialTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_progress;
      CircularProgressIndicator filterProgress = ViewBindings.findChildViewById(rootView, id);
      if (filterProgress == null) {
        break missingId;
      }

      id = R.id.first_step_title_tv;
      MaterialTextView firstStepTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (firstStepTitleTv == null) {
        break missingId;
      }

      id = R.id.main_content;
      ScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.my_location;
      LightPspMyLocationView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ProgressButtonView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_doctor_view;
      AppCompatEditText searchDoctorView = ViewBindings.findChildViewById(rootView, id);
      if (searchDoctorView == null) {
        break missingId;
      }

      id = R.id.second_step_title_tv;
      MaterialTextView secondStepTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (secondStepTitleTv == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The cast requires the root passed to
      // bind to be a ConstraintLayout; any other root type makes it throw ClassCastException.
      return new ActivityLightPspFindYourDoctorBinding((ConstraintLayout) rootView, buttons,
          clearButton, contentGroup, doctorsRv, emptyView, filterProgress, firstStepTitleTv,
          mainContent, myLocation, nextBtn, progress, searchDoctorView, secondStepTitleTv,
          separatorView, skipBtn, toolbar);
    }
    // getResourceName returns the id's package:type/entry name, for example ending in id/skip_btn
    // when only the skip button is absent. It throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying the resource name. The caller
    // therefore learns which view is missing rather than seeing a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
