/*
 * Shows a form for adding a drug to the pillbox and hands its input to PillboxAddDrugsViewModel,
 * which holds the form state and saves the drug. initViews wires the lists, counters, pickers and
 * drop-downs to view-model calls, and subscribeViewModel draws the LiveData those calls publish
 * back into the views. Optional PillboxAdditionalData from the arguments can switch on a list of
 * preset drug names, and a preset filling from the view model fills in fields and locks them. On
 * save, the required fields are checked and the errors are shown before anything is sent. A result
 * from the view model is passed on to the parent fragment or the activity through Listener.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs

import android.app.DatePickerDialog
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentPillboxAddDrugsBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.itemdecorators.GridFixedSpacingItemDecoration
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.setDropDownBackgroundWithColor
import ru.briratec.superapp.ui.utils.extensions.showProgress
import ru.briratec.superapp.ui.utils.extensions.getColor
import ru.briratec.superapp.ui.utils.extensions.hide
import ru.briratec.superapp.ui.utils.extensions.show
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.adapter.PillboxAddDrugsFormsAdapter
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.adapter.PillboxAddDrugsPeriodDaysAdapter
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.adapter.PillboxAddDrugsPresetDrugAdapter
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.adapter.PillboxAddDrugsTimeAndNumberAdapter
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugFillingInfoUi
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugFormsUi
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugTimeAndNumbersUi
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugUnitUi
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugsDateType
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugsPeriodDays
import ru.briratec.superapp.ui_modules.pillbox.ui.model.PillboxAdditionalData

class PillboxAddDrugsFragment : AppFragment(R.layout.fragment_pillbox_add_drugs) {

    /**
     * Read once, on first use, from the bundle built by newInstance; the arguments must exist, but
     * the stored value may be null.
     */
    private val pillboxAdditionalData: PillboxAdditionalData? by lazy {
        requireArguments().get(PILLBOX_PSP_ADDITIONAL_DATA) as PillboxAdditionalData?
    }

    private val binding by viewBinding(FragmentPillboxAddDrugsBinding::bind)

    private val viewModel: PillboxAddDrugsViewModel by viewModel()

    /**
     * Looks in the parent fragment first, then the activity; if neither implements Listener, the
     * exception is thrown on first access, which happens when a save result arrives.
     */
    private val listener: Listener by lazy {
        parentFragment as? Listener
            ?: (activity as? Listener)
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    /**
     * Set only from the end-date text the view model publishes, and used to cap the start-date
     * picker.
     */
    private var endDate: UtcDate? = null
    /**
     * Starts as now and changes only when a start date is picked in the dialog; it sets the lower
     * bound of the end-date picker.
     */
    private var startDate: UtcDate = UtcDate.now()

    interface Listener {
        fun onSuccessfullySavedDrug()
    }

    private val pillboxAddDrugsFormsAdapter by lazy { PillboxAddDrugsFormsAdapter { onPillboxFormClick(it) } }
    private val pillboxAddDrugsPeriodDaysAdapter by lazy { PillboxAddDrugsPeriodDaysAdapter { onPillboxPeriodDaysClick(it) } }
    private val pillboxAddDrugsTimeAndNumberAdapter by lazy { PillboxAddDrugsTimeAndNumberAdapter { onPillboxTimeAndNumberClick(it) } }
    /**
     * Unlike the other adapters, this one is built eagerly, because setPresetDrugs runs first in
     * initViews.
     */
    private val pillboxAddDrugsPresetDrugAdapter = PillboxAddDrugsPresetDrugAdapter { onPillboxPresetDrugClick(it) }

    override fun initViews() {
        with(binding) {
            setPresetDrugs()
            // Clears the drug-name error as soon as the user edits the field, because the default
            // argument is false.
            drugNameEt.addTextChangedListener(onTextChanged = { _, _, _, _ -> }, beforeTextChanged = { _, _, _, _ -> }, afterTextChanged = { changeDrugNameErrorVisibility() })
            releaseFormRv.adapter = pillboxAddDrugsFormsAdapter
            releaseFormRv.layoutManager = GridLayoutManager(requireContext(), PILLBOX_RELEASE_FORM_SPAN)
            releaseFormRv.addItemDecoration(
                GridFixedSpacingItemDecoration(
                    spanCount = PILLBOX_RELEASE_FORM_SPAN,
                    spacingPx = Dimensions.dpAsPx12
                )
            )
            receptionDaysRv.adapter = pillboxAddDrugsPeriodDaysAdapter
            receptionDaysRv.layoutManager = GridLayoutManager(requireContext(), PILLBOX_PERIOD_DAYS_SPAN)
            timeAndNumberRv.adapter = pillboxAddDrugsTimeAndNumberAdapter
            timeAndNumberRv.layoutManager = LinearLayoutManager(requireContext())
            // Starts disabled so the count cannot drop below the minimum until the text watcher
            // below has run.
            howManyTimesRemove.isEnabled = false
            howManyTimesRemove.setOnClickListener {
                // Reads the counter from the text and steps it down; setText fires the watcher,
                // which updates both buttons before the view model drops the row at the new count.
                val newValue = howManyTimesEt.text.toString().toInt() - 1
                howManyTimesEt.setText(newValue.toString())
                viewModel.removeTimeAndNumbers(newValue)
            }
            howManyTimesAdd.setOnClickListener {
                // The old count is the zero-based index of the new row: going from 2 to 3 adds at
                // position 2.
                val currentValue = howManyTimesEt.text.toString().toInt()
                val newValue = currentValue + 1
                howManyTimesEt.setText(newValue.toString())
                viewModel.addTimeAndNumbers(position = currentValue)
            }
            // Keeps the plus and minus buttons inside the allowed range after every change,
            // including changes made by the buttons and by preset data.
            howManyTimesEt.addTextChangedListener(
                onTextChanged = { _, _, _, _ -> },
                beforeTextChanged = { _, _, _, _ -> },
                afterTextChanged = { validateHowManyTimesCounter(it.toString().toInt()) })
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            startDateEt.setOnClickListener { openStartDatePickerDialog() }
            endDateEt.setOnClickListener { openEndDatePickerDialog() }
            // The default days must reach the view model before its period-days LiveData is
            // observed and drawn.
            viewModel.setListOfPeriodDays(PillboxAddDrugsPeriodDays.getDefaultListOfDays(context = requireContext()))
            setupReceptionsFrequency(
                listOf(
                    getString(R.string.pillbox_add_drugs_reception_days_everyday),
                    getString(R.string.pillbox_add_drugs_reception_days_selected_days)
                )
            )
            savePillboxBt.setOnClickListener {
                // Every field is checked before the guard, so all missing fields show their errors
                // at once; blank dosage and notes are sent as null.
                if (isAllRequiredFieldsFilled()) {
                    val drugName = binding.drugNameEt.text.toString()
                    val drugDosage = binding.dosageEt.text.toString().takeIf { it.isNotBlank() }
                    val drugNotes = binding.notesToDrugEt.text.toString().takeIf { it.isNotBlank() }
                    viewModel.sendAddedPillboxDrug(drugName, drugDosage, drugNotes, binding.notificationsSwitch.isChecked)
                }
            }
            // Retrying only resets the error state in the view model; what is reloaded is up to
            // the view model.
            fullscreenEv.setUpdateClickListener { viewModel.resetContentStateError() }
        }
    }

    override fun subscribeViewModel() {
        with(viewModel) {
            // Each observer is tied to the view lifecycle, so updates stop when the view is
            // destroyed and start again for a new view.
            contentStateData.observe(viewLifecycleOwner) { handleContentState(it) }
            listOfDrugReleaseFormsLiveData.observe(viewLifecycleOwner) {
                pillboxAddDrugsFormsAdapter.submitList(it)
            }
            listOfDrugUnitsLiveData.observe(viewLifecycleOwner) {
                setupDrugUnitDropDown(it)
            }
            listOfDrugPeriodDaysLiveData.observe(viewLifecycleOwner) {
                pillboxAddDrugsPeriodDaysAdapter.submitList(it)
            }
            listOfTimeAndNumberLiveData.observe(viewLifecycleOwner) {
                pillboxAddDrugsTimeAndNumberAdapter.submitList(it)
            }
            chosenStartDateAsString.observe(viewLifecycleOwner) { setChosenStartDate(it) }
            chosenEndDateAsString.observe(viewLifecycleOwner) { setChosenEndDate(it) }
            // The analytics event carries the tag from the additional data, or null when no data
            // was passed.
            successfullySentData.observe(viewLifecycleOwner) { isSuccess ->
                if (isSuccess) {
                    analyticsLog(AnalyticsEvent.AnalyticsEventPillboxSavePill(pillboxAdditionalData?.pspTag))
                }
                listener.onSuccessfullySavedDrug()
            }
            // A null filling is ignored, which leaves every field editable.
            presetFillingInfoLiveData.observe(viewLifecycleOwner) { presetFillingInfo ->
                presetFillingInfo?.let { setPresetFillingInfo(it) }
            }
        }
    }

    /**
     * Each state sets all three views: the content is visible only for Content, the progress shows
     * only for Loading, and the throwable is non-null only for Error.
     */
    private fun handleContentState(contentState: ContentState) {
        val isLoading = contentState is ContentState.Loading
        val throwable = (contentState as? ContentState.Error)?.th
        val isContent = contentState is ContentState.Content
        with(binding) {
            contentNs.isVisible = isContent
            fullscreenEv.setError(throwable = throwable)
            progress.showProgress(isProgress = isLoading)
        }
    }

    /**
     * Compares the tag from the arguments with a fixed tag; false when no additional data was
     * passed.
     */
    private fun fromLightPspHealthFormula(): Boolean {
        return pillboxAdditionalData?.pspTag == "activelongevity"
    }

    /**
     * Each non-null part of the preset fills its control, disables it and greys its text, so the
     * user cannot change values set by the preset; null parts stay editable.
     */
    private fun setPresetFillingInfo(presetFillingInfo: PillboxAddDrugFillingInfoUi) {
        with(binding) {
            // A preset name also hides the preset list, since picking another name would replace
            // the locked one.
            presetFillingInfo.drugName?.let {
                drugNameEt.setText(it)
                drugNameTil.isEnabled = false
                drugNameEt.setTextColor(R.color.deprecated_app_black_30.getColor(requireContext()))
                presetDrugsRv.hide()
            }
            // If the view model has no unit list, or no unit matches, the text stays empty but the
            // unit and dosage fields are still locked.
            presetFillingInfo.dosageUnit?.let { dosageUnit ->
                viewModel.getListOfDrugUnits()?.firstOrNull { it.unit == dosageUnit }?.let { drugUnit ->
                    unitEt.setText(drugUnit.title, false)
                    viewModel.selectedDosageUnit(drugUnit.unit)
                }
                unitTil.isEnabled = false
                unitEt.setTextColor(R.color.deprecated_app_black_30.getColor(requireContext()))
                dosageTil.isEnabled = false
                dosageEt.setTextColor(R.color.deprecated_app_black_30.getColor(requireContext()))
            }
            // Seven days counts as everyday; any other size, for example five days, selects the
            // chosen-days mode and shows the day grid.
            presetFillingInfo.daysOfWeek?.let { daysOfWeek ->
                if (daysOfWeek.size == 7) {
                    viewModel.setReceptionsFrequency(true)
                    receptionsFrequencyEt.setText(getString(R.string.pillbox_add_drugs_reception_days_everyday))
                    receptionDaysGroup.hide()
                } else {
                    viewModel.setReceptionsFrequency(false)
                    receptionsFrequencyEt.setText(getString(R.string.pillbox_add_drugs_reception_days_selected_days))
                    receptionDaysGroup.show()
                }
                receptionsFrequencyTil.isEnabled = false
                receptionsFrequencyEt.setTextColor(R.color.deprecated_app_black_30.getColor(requireContext()))
            }
            // Dates go through the view model's formatter, so the fields get the same text as a
            // picked date, but the local startDate field is left as it was.
            presetFillingInfo.startDate?.let { startDate ->
                chooseDates(PillboxAddDrugsDateType.START_DATE, startDate.localYear, startDate.localMonth, startDate.localDay)
                binding.startDateTil.isEnabled = false
                binding.startDateEt.setTextColor(R.color.deprecated_app_black_30.getColor(requireContext()))
            }
            presetFillingInfo.endDate?.let { endDate ->
                chooseDates(PillboxAddDrugsDateType.END_DATE, endDate.localYear, endDate.localMonth, endDate.localDay)
                binding.endDateTil.isEnabled = false
                binding.endDateEt.setTextColor(R.color.deprecated_app_black_30.getColor(requireContext()))
            }
            presetFillingInfo.drugFormId?.let { viewModel.selectDrugForm(it, false) }
            // Writing the count fires the counter watcher, which may enable the buttons again, so
            // the two buttons must be disabled after setText.
            presetFillingInfo.intakes?.let { intakes ->
                viewModel.convertIntakesToTimeAndNumberList(intakes, true)
                binding.howManyTimesEt.setText(intakes.size.toString())
                binding.howManyTimesRemove.isEnabled = false
                binding.howManyTimesAdd.isEnabled = false
                binding.howManyTimesEt.setTextColor(R.color.deprecated_app_black_30.getColor(requireContext()))
            }
        }
    }

    /**
     * The preset list is visible and filled only for the tag checked in fromLightPspHealthFormula;
     * otherwise it gets a null list, and the placeholder names a different example drug.
     */
    private fun setPresetDrugs() {
        binding.presetDrugsRv.adapter = pillboxAddDrugsPresetDrugAdapter
        binding.presetDrugsRv.isVisible = fromLightPspHealthFormula()
        val drugNameStringId = if (fromLightPspHealthFormula()) {
            R.string.pillbox_add_drugs_preset_cereton
        } else {
            R.string.pillbox_add_drugs_drug_name_default_ibuprofen
        }
        binding.drugNameTil.placeholderText = HtmlCompat.fromHtml(
            String.format(
                resources.getString(
                    R.string.pillbox_add_drugs_drug_name_example,
                    getString(drugNameStringId)
                )
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        val default = getString(R.string.pillbox_add_drugs_preset_cereton)
        // Names are sorted, then the default preset name is moved to the front if present: for
        // example [B, default, A] sorts to [A, B, default] and ends as [default, A, B].
        val drugs = if (fromLightPspHealthFormula()) {
            pillboxAdditionalData?.drugNames?.sorted()?.toMutableList()?.apply {
                if (contains(default)) {
                    remove(default)
                    add(0, default)
                }
            }
        } else {
            null
        }
        pillboxAddDrugsPresetDrugAdapter.submitList(drugs)
    }

    /**
     * Called each time the unit LiveData emits; the adapter shows titles, and the click handler
     * maps the position back to the same list to get the unit code.
     */
    private fun setupDrugUnitDropDown(listOfUnits: List<PillboxAddDrugUnitUi>) {
        with(binding.unitEt) {
            setDropDownBackgroundWithColor(
                drawableRes = R.drawable.bg_gray_menu_12,
                colorRes = R.color.deprecated_app_gray_light
            )
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_dropdown_white_background,
                    listOfUnits.map { it.title }
                )
            )
            dropDownVerticalOffset = Dimensions.dpAsPx15
            setOnItemClickListener { _, _, position, _ ->
                setText(listOfUnits[position].title, false)
                viewModel.selectedDosageUnit(listOfUnits[position].unit)
            }
        }
    }

    /**
     * The options are fixed strings whose positions matter: position 0 means everyday and any
     * other position means chosen days.
     */
    private fun setupReceptionsFrequency(listOfFrequency: List<String>) {
        with(binding.receptionsFrequencyEt) {
            setDropDownBackgroundWithColor(
                drawableRes = R.drawable.bg_gray_menu_12,
                colorRes = R.color.deprecated_app_gray_menu
            )
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_dropdown_white_background,
                    listOfFrequency
                )
            )
            dropDownVerticalOffset = Dimensions.dpAsPx15
            setOnItemClickListener { _, _, position, _ ->
                TransitionManager.beginDelayedTransition(binding.contentNs)
                val isEveryday = position == PILLBOX_EVERYDAY_POSITION
                viewModel.setReceptionsFrequency(isEveryday)
                setText(listOfFrequency[position], false)
                // Скрываем выбор дней приема если выбран ежедневный прием препарата
                binding.receptionDaysGroup.isVisible = !isEveryday
                // Both calls use the default false, so picking an option clears any frequency or
                // day error left by a failed save.
                changeDrugReceptionsFrequencyErrorVisibility()
                changeDrugReceptionsDaysErrorVisibility()
            }
        }
    }

    // Колбэк выбора формы лекарственного препарата
    private fun onPillboxFormClick(drugFormInfo: PillboxAddDrugFormsUi) {
        // Selecting a form clears the release-form error that a failed save may have shown.
        viewModel.selectDrugForm(drugFormInfo.id)
        changeDrugReleaseFormErrorVisibility()
    }

    // Колбэк выбора дней приема лекарственного препарата
    private fun onPillboxPeriodDaysClick(periodDay: PillboxAddDrugsPeriodDays) {
        viewModel.selectPeriodDay(periodDay.dayIndex)
        changeDrugReceptionsDaysErrorVisibility()
    }

    // Колбэк выбора времени приема лекарственного препарата и количества таблеток
    private fun onPillboxTimeAndNumberClick(timeAndNumber: PillboxAddDrugTimeAndNumbersUi) {
        viewModel.selectTimeAndNumber(timeAndNumber)
    }

    // Колбэк выбора преднастроенного препарата
    private fun onPillboxPresetDrugClick(drugName: String) {
        // Setting the text fires the name watcher, which clears the name error.
        binding.drugNameEt.setText(drugName)
    }

    /**
     * The picker opens on today; it takes zero-based months, so the month is shifted by one each
     * way, for example January comes back as 0 and goes on as 1.
     */
    private fun openStartDatePickerDialog() {
        val curCal = UtcDate.now()
        DatePickerDialog(
            requireActivity(),
            R.style.DatePickerDialogTheme,
            { _, year, monthOfYear, dayOfMonth ->
                startDate = UtcDate.parseDate(
                    UtcDate.getIsoDateTimeStr(
                        year,
                        monthOfYear + 1,
                        dayOfMonth
                    ), UtcDate.DateParseFormat.local_iso_date_time
                )
                chooseDates(PillboxAddDrugsDateType.START_DATE, year, monthOfYear + 1, dayOfMonth)
            },
            curCal.localYear,
            curCal.localMonth - 1,
            curCal.localDay
        ).apply {
            // With no end date there is no upper limit; an end date before now gives a year ahead,
            // since 365 days × 86,400,000 ms gives 31,536,000,000 ms.
            endDate?.let {
                if (it.epochMs < curCal.epochMs) {
                    // Год вперед от текущей даты
                    datePicker.maxDate = curCal.plus(31_536_000_000L).epochMs
                } else {
                    datePicker.maxDate = it.epochMs
                }
            }
            // Past start dates cannot be picked.
            datePicker.minDate = curCal.epochMs
        }
            .show()
    }

    private fun openEndDatePickerDialog() {
        val curCal = UtcDate.now()
        DatePickerDialog(
            requireActivity(),
            R.style.DatePickerDialogTheme,
            { _, year, monthOfYear, dayOfMonth ->
                chooseDates(PillboxAddDrugsDateType.END_DATE, year, monthOfYear + 1, dayOfMonth)
            },
            curCal.localYear,
            curCal.localMonth - 1,
            curCal.localDay
        ).apply {
            // The lower bound is the later of now and the chosen start date, so the end cannot
            // come before either.
            if (startDate.epochMs < curCal.epochMs) {
                datePicker.minDate = curCal.epochMs
            } else {
                datePicker.minDate = startDate.epochMs
            }
            // Год вперед от текущей даты
            datePicker.maxDate = curCal.plus(31_536_000_000L).epochMs
        }.show()
    }

    /**
     * Only asks the view model to format the date; the fields change when chosenStartDateAsString
     * or chosenEndDateAsString emits.
     */
    private fun chooseDates(dateType: PillboxAddDrugsDateType, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        viewModel.formatChosenDate(dateType, year, monthOfYear, dayOfMonth)
    }

    private fun setChosenStartDate(startDateString: String) {
        binding.startDateEt.setText(startDateString)
    }

    private fun setChosenEndDate(endDateString: String) {
        binding.endDateEt.setText(endDateString)
        // Parsed back from the displayed text in dotted local format, so this value depends on the
        // format the view model produces.
        endDate = UtcDate.parseDate(endDateString, UtcDate.DateParseFormat.local_ru_dots_date)
        changeDrugEndDateErrorVisibility()
    }

    /**
     * Each check also sets its own error view, so the order of the checks does not change what is
     * shown.
     */
    private fun isAllRequiredFieldsFilled(): Boolean {
        val isDrugNameNull = binding.drugNameEt.text.toString().isBlank()
        changeDrugNameErrorVisibility(isDrugNameNull)
        val isDrugReleaseFormNotSelected = !viewModel.isReleaseDrugFormSelected()
        changeDrugReleaseFormErrorVisibility(isDrugReleaseFormNotSelected)
        val isEndDateNull = binding.endDateEt.text.toString().isBlank()
        changeDrugEndDateErrorVisibility(isEndDateNull)
        val isReceptionFrequencyNull = binding.receptionsFrequencyEt.text.toString().isBlank()
        changeDrugReceptionsFrequencyErrorVisibility(isReceptionFrequencyNull)
        val isAnyDaySelected = viewModel.isAnyDrugReceptionsDaysSelected()
        // The day error is shown only while the day grid is visible, that is, in chosen-days mode.
        val isReceptionDaysFreq = binding.receptionDaysGroup.isVisible && !isAnyDaySelected
        changeDrugReceptionsDaysErrorVisibility(isReceptionDaysFreq)
        return (!isDrugNameNull && !isDrugReleaseFormNotSelected && !isEndDateNull && !isReceptionFrequencyNull && isAnyDaySelected)
    }

    /**
     * The default false hides the error and removes the highlight, because a background resource
     * of 0 clears the background.
     */
    private fun changeDrugNameErrorVisibility(isFieldNull: Boolean = false) {
        val backgroundRes = if (isFieldNull) R.drawable.bg_pillbox_add_drug_field_20 else NO_BACKGROUND_RES
        binding.drugNameErr.isVisible = isFieldNull
        binding.drugNameTil.setBackgroundResource(backgroundRes)
    }

    /**
     * Highlights the whole form grid rather than an input layout, with a different background
     * drawable.
     */
    private fun changeDrugReleaseFormErrorVisibility(isFieldNull: Boolean = false) {
        val backgroundRes = if (isFieldNull) R.drawable.bg_pillbox_add_drug_field_12 else NO_BACKGROUND_RES
        binding.releaseFormErr.isVisible = isFieldNull
        binding.releaseFormRv.setBackgroundResource(backgroundRes)
    }

    private fun changeDrugEndDateErrorVisibility(isFieldNull: Boolean = false) {
        val backgroundRes = if (isFieldNull) R.drawable.bg_pillbox_add_drug_field_20 else NO_BACKGROUND_RES
        binding.endDateErr.isVisible = isFieldNull
        binding.endDateTil.setBackgroundResource(backgroundRes)
    }

    private fun changeDrugReceptionsFrequencyErrorVisibility(isFieldNull: Boolean = false) {
        val backgroundRes = if (isFieldNull) R.drawable.bg_pillbox_add_drug_field_20 else NO_BACKGROUND_RES
        binding.receptionsFrequencyErr.isVisible = isFieldNull
        binding.receptionsFrequencyTil.setBackgroundResource(backgroundRes)
    }

    /**
     * Only a message is toggled here; the day grid gets no background highlight.
     */
    private fun changeDrugReceptionsDaysErrorVisibility(isFieldNull: Boolean = false) {
        binding.receptionDaysErr.isVisible = isFieldNull
    }

    /**
     * Remove is enabled only above 1 and add only below 10, so the count stays within 1 to 10
     * while the buttons are used.
     */
    private fun validateHowManyTimesCounter(currentDrugPeriodCounter: Int) {
        binding.howManyTimesRemove.isEnabled = currentDrugPeriodCounter > PILLBOX_NUMBER_OF_TIMES_MIN
        binding.howManyTimesAdd.isEnabled = currentDrugPeriodCounter < PILLBOX_NUMBER_OF_TIMES_MAX
    }

    companion object {
        val TAG = PillboxAddDrugsFragment::class.qualifiedName
        /**
         * Release forms are laid out three per row, with 12 dp spacing set in initViews.
         */
        private const val PILLBOX_RELEASE_FORM_SPAN = 3
        private const val PILLBOX_PERIOD_DAYS_SPAN = 7
        private const val PILLBOX_NUMBER_OF_TIMES_MIN = 1
        private const val PILLBOX_NUMBER_OF_TIMES_MAX = 10
        /**
         * Must match the index of the everyday string in the list given to
         * setupReceptionsFrequency.
         */
        private const val PILLBOX_EVERYDAY_POSITION = 0
        private const val NO_BACKGROUND_RES = 0
        private const val PILLBOX_PSP_ADDITIONAL_DATA = "PILLBOX_PSP_ADDITIONAL_DATA"

        /**
         * The data is stored in the arguments even when it is null, so requireArguments in the
         * lazy property finds a bundle.
         */
        fun newInstance(pillboxAdditionalData: PillboxAdditionalData?) = PillboxAddDrugsFragment().apply {
            arguments = bundleOf(
                PILLBOX_PSP_ADDITIONAL_DATA to pillboxAdditionalData
            )
        }
    }
}
