/*
 * Binds every view of the pillbox add-drugs layout to a typed final field, so a fragment can reach
 * the date, dosage, unit, frequency, notes and notification controls without repeated id lookups.
 * Callers either call one of the two inflate overloads, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order and
 * calls the private constructor only after every lookup has succeeded, so a constructed binding
 * never holds a null field. If a lookup fails, bind throws with the resource name of the first id
 * it could not find. getRoot returns the root, which bind has cast to ConstraintLayout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

/**
 * Holds only references to views. Every field is final and set once in the constructor, so a
 * binding always reflects the view tree it was built from, and a newly inflated tree needs a new
 * binding.
 */
public final class FragmentPillboxAddDrugsBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. It is typed ConstraintLayout because bind
   * casts the passed root to that type, so a root of any other view type fails at that cast
   * instead of reaching this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView chooseDaysTv;

  @NonNull
  public final NestedScrollView contentNs;

  @NonNull
  public final TextInputEditText dosageEt;

  @NonNull
  public final TextInputLayout dosageTil;

  /**
   * The error text views, such as drugNameErr, are plain TextView fields that sit next to their
   * inputs. bind requires them like any other view, so they must exist in the layout even while no
   * error is shown.
   */
  @NonNull
  public final TextView drugNameErr;

  @NonNull
  public final TextInputEditText drugNameEt;

  @NonNull
  public final TextInputLayout drugNameTil;

  @NonNull
  public final MaterialTextView drugNameTv;

  @NonNull
  public final TextView endDateErr;

  @NonNull
  public final TextInputEditText endDateEt;

  @NonNull
  public final TextInputLayout endDateTil;

  @NonNull
  public final MaterialTextView endDateTv;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView howManyTimesAdd;

  @NonNull
  public final TextInputEditText howManyTimesEt;

  @NonNull
  public final ImageView howManyTimesRemove;

  @NonNull
  public final TextInputLayout howManyTimesTil;

  @NonNull
  public final MaterialTextView howManyTimesTv;

  @NonNull
  public final TextInputEditText notesToDrugEt;

  @NonNull
  public final TextInputLayout notesToDrugTil;

  @NonNull
  public final MaterialTextView notesToDrugTv;

  @NonNull
  public final SwitchMaterial notificationsSwitch;

  @NonNull
  public final MaterialTextView notificationsTv;

  @NonNull
  public final MaterialTextView numberOfAvailableCharactersTv;

  /**
   * bind only finds this list by id. A RecyclerView shows no items until a layout manager and an
   * adapter are set on it, so that setup must happen after binding, as it must for the other
   * RecyclerView fields.
   */
  @NonNull
  public final RecyclerView presetDrugsRv;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView receptionDaysErr;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references as one unit, so
   * changing the visibility of this field changes all of its members together.
   */
  @NonNull
  public final Group receptionDaysGroup;

  @NonNull
  public final RecyclerView receptionDaysRv;

  @NonNull
  public final MaterialTextView receptionDaysTv;

  @NonNull
  public final TextView receptionsFrequencyErr;

  /**
   * Typed as MaterialAutoCompleteTextView rather than TextInputEditText, as unitEt is too, so code
   * can give it an adapter of choices through the AutoCompleteTextView API.
   */
  @NonNull
  public final MaterialAutoCompleteTextView receptionsFrequencyEt;

  @NonNull
  public final TextInputLayout receptionsFrequencyTil;

  @NonNull
  public final MaterialTextView receptionsFrequencyTv;

  @NonNull
  public final TextView releaseFormErr;

  @NonNull
  public final RecyclerView releaseFormRv;

  @NonNull
  public final MaterialTextView releaseFormTv;

  @NonNull
  public final MaterialTextView remindAboutDrugTv;

  @NonNull
  public final MaterialTextView requiredToFillTv;

  @NonNull
  public final MaterialButton savePillboxBt;

  @NonNull
  public final TextInputEditText startDateEt;

  @NonNull
  public final TextInputLayout startDateTil;

  @NonNull
  public final MaterialTextView startDateTv;

  @NonNull
  public final RecyclerView timeAndNumberRv;

  @NonNull
  public final MaterialTextView timeAndNumberTv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Declared as a plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View toolbarDividerView;

  @NonNull
  public final MaterialTextView treatmentPeriodTv;

  @NonNull
  public final MaterialAutoCompleteTextView unitEt;

  @NonNull
  public final TextInputLayout unitTil;

  @NonNull
  public final MaterialTextView unitTv;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after checking
   * every argument for null. Many parameters share a type, MaterialTextView above all, so swapping
   * two arguments in bind's call would still compile and silently bind the wrong views. The
   * argument order there must match this list exactly.
   */
  private FragmentPillboxAddDrugsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView chooseDaysTv, @NonNull NestedScrollView contentNs,
      @NonNull TextInputEditText dosageEt, @NonNull TextInputLayout dosageTil,
      @NonNull TextView drugNameErr, @NonNull TextInputEditText drugNameEt,
      @NonNull TextInputLayout drugNameTil, @NonNull MaterialTextView drugNameTv,
      @NonNull TextView endDateErr, @NonNull TextInputEditText endDateEt,
      @NonNull TextInputLayout endDateTil, @NonNull MaterialTextView endDateTv,
      @NonNull FullscreenErrorView fullscreenEv, @NonNull LinearLayout headerLayout,
      @NonNull ImageView howManyTimesAdd, @NonNull TextInputEditText howManyTimesEt,
      @NonNull ImageView howManyTimesRemove, @NonNull TextInputLayout howManyTimesTil,
      @NonNull MaterialTextView howManyTimesTv, @NonNull TextInputEditText notesToDrugEt,
      @NonNull TextInputLayout notesToDrugTil, @NonNull MaterialTextView notesToDrugTv,
      @NonNull SwitchMaterial notificationsSwitch, @NonNull MaterialTextView notificationsTv,
      @NonNull MaterialTextView numberOfAvailableCharactersTv,
      @NonNull RecyclerView presetDrugsRv, @NonNull CircularProgressIndicator progress,
      @NonNull TextView receptionDaysErr, @NonNull Group receptionDaysGroup,
      @NonNull RecyclerView receptionDaysRv, @NonNull MaterialTextView receptionDaysTv,
      @NonNull TextView receptionsFrequencyErr,
      @NonNull MaterialAutoCompleteTextView receptionsFrequencyEt,
      @NonNull TextInputLayout receptionsFrequencyTil, @NonNull MaterialTextView receptionsFrequencyTv,
      @NonNull TextView releaseFormErr, @NonNull RecyclerView releaseFormRv,
      @NonNull MaterialTextView releaseFormTv, @NonNull MaterialTextView remindAboutDrugTv,
      @NonNull MaterialTextView requiredToFillTv, @NonNull MaterialButton savePillboxBt,
      @NonNull TextInputEditText startDateEt, @NonNull TextInputLayout startDateTil,
      @NonNull MaterialTextView startDateTv, @NonNull RecyclerView timeAndNumberRv,
      @NonNull MaterialTextView timeAndNumberTv, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarDividerView, @NonNull MaterialTextView treatmentPeriodTv,
      @NonNull MaterialAutoCompleteTextView unitEt, @NonNull TextInputLayout unitTil,
      @NonNull MaterialTextView unitTv) {
    // Each final field must be assigned exactly once here, or the class does not compile.
    this.rootView = rootView;
    this.chooseDaysTv = chooseDaysTv;
    this.contentNs = contentNs;
    this.dosageEt = dosageEt;
    this.dosageTil = dosageTil;
    this.drugNameErr = drugNameErr;
    this.drugNameEt = drugNameEt;
    this.drugNameTil = drugNameTil;
    this.drugNameTv = drugNameTv;
    this.endDateErr = endDateErr;
    this.endDateEt = endDateEt;
    this.endDateTil = endDateTil;
    this.endDateTv = endDateTv;
    this.fullscreenEv = fullscreenEv;
    this.headerLayout = headerLayout;
    this.howManyTimesAdd = howManyTimesAdd;
    this.howManyTimesEt = howManyTimesEt;
    this.howManyTimesRemove = howManyTimesRemove;
    this.howManyTimesTil = howManyTimesTil;
    this.howManyTimesTv = howManyTimesTv;
    this.notesToDrugEt = notesToDrugEt;
    this.notesToDrugTil = notesToDrugTil;
    this.notesToDrugTv = notesToDrugTv;
    this.notificationsSwitch = notificationsSwitch;
    this.notificationsTv = notificationsTv;
    this.numberOfAvailableCharactersTv = numberOfAvailableCharactersTv;
    this.presetDrugsRv = presetDrugsRv;
    this.progress = progress;
    this.receptionDaysErr = receptionDaysErr;
    this.receptionDaysGroup = receptionDaysGroup;
    this.receptionDaysRv = receptionDaysRv;
    this.receptionDaysTv = receptionDaysTv;
    this.receptionsFrequencyErr = receptionsFrequencyErr;
    this.receptionsFrequencyEt = receptionsFrequencyEt;
    this.receptionsFrequencyTil = receptionsFrequencyTil;
    this.receptionsFrequencyTv = receptionsFrequencyTv;
    this.releaseFormErr = releaseFormErr;
    this.releaseFormRv = releaseFormRv;
    this.releaseFormTv = releaseFormTv;
    this.remindAboutDrugTv = remindAboutDrugTv;
    this.requiredToFillTv = requiredToFillTv;
    this.savePillboxBt = savePillboxBt;
    this.startDateEt = startDateEt;
    this.startDateTil = startDateTil;
    this.startDateTv = startDateTv;
    this.timeAndNumberRv = timeAndNumberRv;
    this.timeAndNumberTv = timeAndNumberTv;
    this.toolbar = toolbar;
    this.toolbarDividerView = toolbarDividerView;
    this.treatmentPeriodTv = treatmentPeriodTv;
    this.unitEt = unitEt;
    this.unitTil = unitTil;
    this.unitTv = unitTv;
  }

  /**
   * Meets the ViewBinding contract. The return type is narrowed from View to ConstraintLayout, so
   * callers get the layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. With a null parent, LayoutInflater does not build
   * layout params from the root element's layout_ attributes, so the caller sets them when it adds
   * the root somewhere.
   */
  @NonNull
  public static FragmentPillboxAddDrugsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the inflated root. attachToParent decides
   * whether the root is also added to that parent before the views are bound.
   */
  @NonNull
  public static FragmentPillboxAddDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so LayoutInflater only uses the parent to build layout
    // params and returns the inflated root itself rather than the parent. Any attaching is done
    // below with addView.
    View root = inflater.inflate(R.layout.fragment_pillbox_add_drugs, parent, false);
    // With attachToParent true, parent must be non-null, because addView is then called on it
    // directly. With false, a null parent is allowed and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds from the inflated root whether or not it was attached, so the lookups search the same
    // subtree in both cases.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, for example by the framework for a fragment that already has
   * its view. It returns a full binding or throws. It never returns null and never returns a
   * binding with some views missing.
   */
  @NonNull
  public static FragmentPillboxAddDrugsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Every lookup runs inside this labeled block. A null result breaks out, which skips the
    // return and falls through to the throw after the block. Because id is assigned just before
    // each lookup, it still holds the failing id after the break. For example, if dosage_til is
    // absent, the first three lookups succeed, id becomes R.id.dosage_til, the check breaks out,
    // and the exception names dosage_til.
    missingId: {
      id = R.id.choose_days_tv;
      // ViewBindings.findChildViewById searches below rootView for the id, and the result is
      // assigned to the declared type without a check. A view found under a matching id but of
      // another class would therefore fail with a cast error at this line, not with the
      // missing-view message.
      MaterialTextView chooseDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDaysTv == null) {
        break missingId;
      }

      id = R.id.content_ns;
      NestedScrollView contentNs = ViewBindings.findChildViewById(rootView, id);
      if (contentNs == null) {
        break missingId;
      }

      id = R.id.dosage_et;
      TextInputEditText dosageEt = ViewBindings.findChildViewById(rootView, id);
      if (dosageEt == null) {
        break missingId;
      }

      id = R.id.dosage_til;
      TextInputLayout dosageTil = ViewBindings.findChildViewById(rootView, id);
      if (dosageTil == null) {
        break missingId;
      }

      id = R.id.drug_name_err;
      TextView drugNameErr = ViewBindings.findChildViewById(rootView, id);
      if (drugNameErr == null) {
        break missingId;
      }

      id = R.id.drug_name_et;
      TextInputEditText drugNameEt = ViewBindings.findChildViewById(rootView, id);
      if (drugNameEt == null) {
        break missingId;
      }

      id = R.id.drug_name_til;
      TextInputLayout drugNameTil = ViewBindings.findChildViewById(rootView, id);
      if (drugNameTil == null) {
        break missingId;
      }

      id = R.id.drug_name_tv;
      MaterialTextView drugNameTv = ViewBindings.findChildViewById(rootView, id);
      if (drugNameTv == null) {
        break missingId;
      }

      id = R.id.end_date_err;
      TextView endDateErr = ViewBindings.findChildViewById(rootView, id);
      if (endDateErr == null) {
        break missingId;
      }

      id = R.id.end_date_et;
      TextInputEditText endDateEt = ViewBindings.findChildViewById(rootView, id);
      if (endDateEt == null) {
        break missingId;
      }

      id = R.id.end_date_til;
      TextInputLayout endDateTil = ViewBindings.findChildViewById(rootView, id);
      if (endDateTil == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      MaterialTextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      // FullscreenErrorView is the app's own view class, and it is required here in the same way
      // as the framework and Material views.
      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.how_many_times_add;
      ImageView howManyTimesAdd = ViewBindings.findChildViewById(rootView, id);
      if (howManyTimesAdd == null) {
        break missingId;
      }

      id = R.id.how_many_times_et;
      TextInputEditText howManyTimesEt = ViewBindings.findChildViewById(rootView, id);
      if (howManyTimesEt == null) {
        break missingId;
      }

      id = R.id.how_many_times_remove;
      ImageView howManyTimesRemove = ViewBindings.findChildViewById(rootView, id);
      if (howManyTimesRemove == null) {
        break missingId;
      }

      id = R.id.how_many_times_til;
      TextInputLayout howManyTimesTil = ViewBindings.findChildViewById(rootView, id);
      if (howManyTimesTil == null) {
        break missingId;
      }

      id = R.id.how_many_times_tv;
      MaterialTextView howManyTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (howManyTimesTv == null) {
        break missingId;
      }

      id = R.id.notes_to_drug_et;
      TextInputEditText notesToDrugEt = ViewBindings.findChildViewById(rootView, id);
      if (notesToDrugEt == null) {
        break missingId;
      }

      id = R.id.notes_to_drug_til;
      TextInputLayout notesToDrugTil = ViewBindings.findChildViewById(rootView, id);
      if (notesToDrugTil == null) {
        break missingId;
      }

      id = R.id.notes_to_drug_tv;
      MaterialTextView notesToDrugTv = ViewBindings.findChildViewById(rootView, id);
      if (notesToDrugTv == null) {
        break missingId;
      }

      id = R.id.notifications_switch;
      SwitchMaterial notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_tv;
      MaterialTextView notificationsTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTv == null) {
        break missingId;
      }

      // This id is looked up like the rest, so the character counter must exist in the layout even
      // if the notes field does not use it.
      id = R.id.number_of_available_characters_tv;
      MaterialTextView numberOfAvailableCharactersTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfAvailableCharactersTv == null) {
        break missingId;
      }

      id = R.id.preset_drugs_rv;
      RecyclerView presetDrugsRv = ViewBindings.findChildViewById(rootView, id);
      if (presetDrugsRv == null) {
        break missingId;
      }

      // The progress indicator is required as well, so layouts that never show loading still have
      // to include a view with this id.
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reception_days_err;
      TextView receptionDaysErr = ViewBindings.findChildViewById(rootView, id);
      if (receptionDaysErr == null) {
        break missingId;
      }

      // The Group is looked up by its own id like any child, so the layout must give the Group
      // itself this id, and giving it only to the views it references is not enough.
      id = R.id.reception_days_group;
      Group receptionDaysGroup = ViewBindings.findChildViewById(rootView, id);
      if (receptionDaysGroup == null) {
        break missingId;
      }

      id = R.id.reception_days_rv;
      RecyclerView receptionDaysRv = ViewBindings.findChildViewById(rootView, id);
      if (receptionDaysRv == null) {
        break missingId;
      }

      id = R.id.reception_days_tv;
      MaterialTextView receptionDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (receptionDaysTv == null) {
        break missingId;
      }

      id = R.id.receptions_frequency_err;
      TextView receptionsFrequencyErr = ViewBindings.findChildViewById(rootView, id);
      if (receptionsFrequencyErr == null) {
        break missingId;
      }

      id = R.id.receptions_frequency_et;
      MaterialAutoCompleteTextView receptionsFrequencyEt = ViewBindings.findChildViewById(rootView, id);
      if (receptionsFrequencyEt == null) {
        break missingId;
      }

      id = R.id.receptions_frequency_til;
      TextInputLayout receptionsFrequencyTil = ViewBindings.findChildViewById(rootView, id);
      if (receptionsFrequencyTil == null) {
        break missingId;
      }

      id = R.id.receptions_frequency_tv;
      MaterialTextView receptionsFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (receptionsFrequencyTv == null) {
        break missingId;
      }

      id = R.id.release_form_err;
      TextView releaseFormErr = ViewBindings.findChildViewById(rootView, id);
      if (releaseFormErr == null) {
        break missingId;
      }

      id = R.id.release_form_rv;
      RecyclerView releaseFormRv = ViewBindings.findChildViewById(rootView, id);
      if (releaseFormRv == null) {
        break missingId;
      }

      id = R.id.release_form_tv;
      MaterialTextView releaseFormTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseFormTv == null) {
        break missingId;
      }

      id = R.id.remind_about_drug_tv;
      MaterialTextView remindAboutDrugTv = ViewBindings.findChildViewById(rootView, id);
      if (remindAboutDrugTv == null) {
        break missingId;
      }

      id = R.id.required_to_fill_tv;
      MaterialTextView requiredToFillTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredToFillTv == null) {
        break missingId;
      }

      id = R.id.save_pillbox_bt;
      MaterialButton savePillboxBt = ViewBindings.findChildViewById(rootView, id);
      if (savePillboxBt == null) {
        break missingId;
      }

      id = R.id.start_date_et;
      TextInputEditText startDateEt = ViewBindings.findChildViewById(rootView, id);
      if (startDateEt == null) {
        break missingId;
      }

      id = R.id.start_date_til;
      TextInputLayout startDateTil = ViewBindings.findChildViewById(rootView, id);
      if (startDateTil == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      MaterialTextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.time_and_number_rv;
      RecyclerView timeAndNumberRv = ViewBindings.findChildViewById(rootView, id);
      if (timeAndNumberRv == null) {
        break missingId;
      }

      id = R.id.time_and_number_tv;
      MaterialTextView timeAndNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (timeAndNumberTv == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the field names, not the order of the views
      // in the layout. When several views are missing, the exception names whichever missing id
      // comes first in this sequence.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider_view;
      View toolbarDividerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDividerView == null) {
        break missingId;
      }

      id = R.id.treatment_period_tv;
      MaterialTextView treatmentPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (treatmentPeriodTv == null) {
        break missingId;
      }

      id = R.id.unit_et;
      MaterialAutoCompleteTextView unitEt = ViewBindings.findChildViewById(rootView, id);
      if (unitEt == null) {
        break missingId;
      }

      id = R.id.unit_til;
      TextInputLayout unitTil = ViewBindings.findChildViewById(rootView, id);
      if (unitTil == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      MaterialTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a non-null view. The cast of rootView to
      // ConstraintLayout happens here, after all lookups, so a root of the wrong type still goes
      // through every search before it fails.
      return new FragmentPillboxAddDrugsBinding((ConstraintLayout) rootView, chooseDaysTv,
          contentNs, dosageEt, dosageTil, drugNameErr, drugNameEt, drugNameTil, drugNameTv,
          endDateErr, endDateEt, endDateTil, endDateTv, fullscreenEv, headerLayout, howManyTimesAdd,
          howManyTimesEt, howManyTimesRemove, howManyTimesTil, howManyTimesTv, notesToDrugEt,
          notesToDrugTil, notesToDrugTv, notificationsSwitch, notificationsTv,
          numberOfAvailableCharactersTv, presetDrugsRv, progress, receptionDaysErr,
          receptionDaysGroup, receptionDaysRv, receptionDaysTv, receptionsFrequencyErr,
          receptionsFrequencyEt, receptionsFrequencyTil, receptionsFrequencyTv, releaseFormErr,
          releaseFormRv, releaseFormTv, remindAboutDrugTv, requiredToFillTv, savePillboxBt,
          startDateEt, startDateTil, startDateTv, timeAndNumberRv, timeAndNumberTv, toolbar,
          toolbarDividerView, treatmentPeriodTv, unitEt, unitTil, unitTv);
    }
    // Reached only through a break, with id holding the first id that was missing. getResourceName
    // turns that id into its full package:type/entry name, so the message shows a readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever gets a partly bound object. The
    // failure shows up at bind time, naming the id, instead of later at the first use of an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
