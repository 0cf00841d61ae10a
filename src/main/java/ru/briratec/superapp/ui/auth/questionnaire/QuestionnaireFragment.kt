/*
 * Collects a registration questionnaire in a Compose screen hosted inside a view-bound fragment:
 * last, first and father names, a "no patronymic" tick, birth date, gender and up to two document
 * consents. Every input goes to QuestionnaireViewModel, whose flows send back the field values,
 * error texts, document links and the Next button's enabled state; the fragment itself keeps only
 * checkbox ticks as local state. Pressing Next calls sendAllData, and the outcome returns as
 * one-shot events on eventLiveData. An error event shows a snackbar; MFA and success events update
 * the shared AuthData and pass it to the host through Listener. Instances must come from
 * newInstance so the AuthData argument exists before params is first read.
 */
package ru.briratec.superapp.ui.auth.questionnaire

import android.app.DatePickerDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.button.MzMediumCheckboxWithClickableText
import ru.briratec.designsystem.compose.button.MzMediumCheckboxWithText
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.dropdown.DropdownMenu
import ru.briratec.designsystem.compose.input.OutlinedTextField
import ru.briratec.designsystem.compose.other.OutlinedDummyField
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.data.net.common.model.GenderDto
import ru.briratec.superapp.databinding.FragmentQuestionnaireBinding
import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.domain.esia.model.AuthData
import ru.briratec.superapp.ui.auth.OnAuthProgressListener
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars
import ru.briratec.superapp.ui.utils.extensions.fitSystemBarsAndKeyboard
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import androidx.core.os.bundleOf

/**
 * Hosts the questionnaire UI, forwards user input to the view model, and turns the view model's
 * events into snackbars or auth-progress callbacks.
 */
class QuestionnaireFragment : AppFragment(R.layout.fragment_questionnaire) {
    /**
     * Read lazily from the arguments, so a fragment created without newInstance fails on first
     * access rather than at construction. handleEvent later changes this same object before
     * handing it to the listener.
     */
    private val params: AuthData
            by lazy { requireArguments().get(KEY_PARAMS) as AuthData }

    private val binding by viewBinding(FragmentQuestionnaireBinding::bind)

    /**
     * Koin receives the fragment's resources and the AuthData when it first builds the view model,
     * so params must already be readable at that point.
     */
    private val viewModel: QuestionnaireViewModel
            by viewModel { parametersOf(resources, params) }

    /**
     * Resolved lazily, with the parent fragment checked before the activity. If neither implements
     * Listener, the exception appears only when the first MfaRequired or Success event arrives,
     * not when the screen opens.
     */
    private val listener: Listener by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
        }
    }

    override fun initViews() {
        binding.rootLayout.fitSystemBars()
        binding.rootLayout.fitSystemBarsAndKeyboard()

        val composeView = binding.composeView
        composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with each
            // destroyed view and rebuilt in the next initViews call.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )

            setContent {
                // Every flow starts from null or false until the view model emits. The text fields
                // display the `data` the view model sends back, so typed text appears only after
                // the matching check call emits again.
                val lastNameErrorFlow = viewModel.lastNameErrorFlow.collectAsState(null)
                val firstNameErrorState = viewModel.firstNameErrorFlow.collectAsState(null)
                val fatherNameErrorState = viewModel.fatherNameErrorFlow.collectAsState(null)
                val birthDateState = viewModel.birthDateFlow.collectAsState(null)
                val genderState = viewModel.genderFlow.collectAsState(null)
                val button = viewModel.isNextBtnEnable.collectAsState(false)
                // These ticks live only in remember, so they survive recomposition but are reset
                // when the view is recreated. Both consent boxes start ticked on the UI side
                // regardless of the view model's own starting values.
                val noFatherNameClicked = remember { mutableStateOf(false) }
                val fatherNameEmptyState = remember { mutableStateOf(true) }
                val documentsData = viewModel.documentsDateFlow.collectAsState(null)
                val consentTemplateRulesChecked = remember { mutableStateOf(true) }
                val userAgreementRulesChecked = remember { mutableStateOf(true) }

                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                    .padding(bottom = MzPaddings.padding16Dp)) {
                    Column(
                        Modifier.fillMaxWidth().padding(bottom = MzPaddings.padding16Dp),
                    ) {
                        Title(Modifier.align(Alignment.CenterHorizontally))

                        // Every change, including each keystroke, logs an analytics event and
                        // passes the full text, plus resources for error messages, to
                        // checkLastName.
                        OutlinedTextField(
                            value = lastNameErrorFlow.value?.data ?: "",
                            labelText = getString(R.string.profile_edit_last_name),
                            errorText = lastNameErrorFlow.value?.errorText ?: "",
                            placeHolderText = "",
                            modifier = Modifier.padding(
                                start = MzPaddings.padding24Dp,
                                top = MzPaddings.padding24Dp,
                                end = MzPaddings.padding24Dp,
                            ),
                            singleLine = true,
                            isError = lastNameErrorFlow.value?.isError ?: false,
                            enabled = true,
                            textStyle = MzTypography.headlineH5,
                            onValueChanged = { data ->
                                analyticsLog(AnalyticsEvent.AnalyticsEventFormLastNameEntered())
                                viewModel.checkLastName(data, resources = composeView.resources)
                            }
                        )

                        // Follows the last-name pattern, sending changes to checkFirstName with
                        // less top padding.
                        OutlinedTextField(
                            value = firstNameErrorState.value?.data ?: "",
                            labelText = getString(R.string.profile_edit_first_name),
                            placeHolderText = "",
                            modifier = Modifier.padding(
                                start = MzPaddings.padding24Dp,
                                top = MzPaddings.padding16Dp,
                                end = MzPaddings.padding24Dp,
                            ),
                            errorText = firstNameErrorState.value?.errorText ?: "",
                            singleLine = true,
                            isError = firstNameErrorState.value?.isError ?: false,
                            enabled = true,
                            textStyle = MzTypography.headlineH5,
                            onValueChanged = { data ->
                                analyticsLog(AnalyticsEvent.AnalyticsEventFormFirstNameEntered())
                                viewModel.checkFirstName(data, resources = composeView.resources)
                            }
                        )

                        // Disabled while "no patronymic" is ticked, so a user cannot type a
                        // patronymic and claim to have none at the same time.
                        OutlinedTextField(
                            value = fatherNameErrorState.value?.data ?: "",
                            labelText = getString(R.string.profile_edit_father_name),
                            placeHolderText = "",
                            modifier = Modifier.padding(
                                start = MzPaddings.padding24Dp,
                                top = MzPaddings.padding16Dp,
                                end = MzPaddings.padding24Dp,
                            ),
                            errorText = fatherNameErrorState.value?.errorText ?: "",
                            singleLine = true,
                            isError = fatherNameErrorState.value?.isError ?: false,
                            enabled = !noFatherNameClicked.value,
                            textStyle = MzTypography.headlineH5,
                            onValueChanged = { data ->
                                analyticsLog(AnalyticsEvent.AnalyticsEventFormPatronymicEntered())
                                viewModel.checkFatherName(data, resources = composeView.resources)
                            }
                        )
                        // Recomputed during each composition from the latest patronymic emission.
                        // It enables the checkbox only while the patronymic is empty.
                        fatherNameEmptyState.value = fatherNameErrorState.value?.data.isNullOrEmpty()
                        // Prefilled data without a patronymic: tick "no patronymic" automatically
                        if (fatherNameErrorState.value?.isPrefilledData == true &&
                            !firstNameErrorState.value?.data.isNullOrEmpty() &&
                            fatherNameErrorState.value?.data.isNullOrEmpty()) {
                            // This check runs in composition, not in an effect, so it repeats on
                            // every recomposition. While the data is prefilled, the first name is
                            // present and the patronymic is empty, the box is forced back to
                            // ticked and the view model is told again. Example: prefilled first
                            // name "Ivan" with an empty patronymic leaves the box ticked and the
                            // field disabled.
                            noFatherNameClicked.value = true
                            viewModel.setCheckboxState(noFatherNameClicked.value, resources = composeView.resources)
                        }

                        // The box can only be toggled while the patronymic text is empty. Each
                        // toggle updates the local state first and then reports the new value to
                        // the view model.
                        MzMediumCheckboxWithText(
                            text = getString(R.string.profile_edit_no_father_name),
                            modifier = Modifier.padding(
                                start = MzPaddings.padding40Dp,
                                top = MzPaddings.padding8Dp,
                            ),
                            checked = noFatherNameClicked.value,
                            enabled = fatherNameEmptyState.value
                        ) { value ->
                            noFatherNameClicked.value = value
                            // The resources are passed along so the view model can build localized
                            // error text for the patronymic after the toggle.
                            viewModel.setCheckboxState(noFatherNameClicked.value, resources = composeView.resources)
                        }

                        // The formatter prints the day without a leading zero, the full month name
                        // in Russian and a four-digit year. It is rebuilt on every recomposition.
                        val birthDate =
                            DateTimeFormatter.ofPattern(DD_MMMM_YYYY, Locale(LOCALE))
                        // Tapping the field logs an event and opens the picker. The chosen date
                        // goes to checkBirthDate, and the text stays empty until birthDateFlow
                        // emits a date.
                        OutlinedDummyField(
                            labelText = getString(R.string.profile_edit_date_of_birth),
                            text = birthDateState.value?.format(birthDate).orEmpty(),
                            enabled = true,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = MzPaddings.padding24Dp,
                                    top = MzPaddings.padding32Dp,
                                    end = MzPaddings.padding24Dp,
                                ),
                            onClick = {
                                analyticsLog(AnalyticsEvent.AnalyticsEventFormBirthdayEnetered())
                                openDatePickerDialog { date -> viewModel.checkBirthDate(date) }
                            },
                        )

                        Spacer(Modifier.size(MzSizes.size16Dp))

                        // Gender is shown and chosen by its localized name. The dropdown lists
                        // only the male and female names, and the picked string is mapped back to
                        // a Gender with the same resources, so display and lookup use identical
                        // strings.
                        val chosenGender = GenderDto.getNameByGender(genderState.value, res = composeView.resources)
                        DropdownMenu(
                            label = getString(R.string.profile_edit_gender),
                            dropdownItems = listOf(GenderDto.getNameByGender(Gender.MALE, res = composeView.resources),
                                GenderDto.getNameByGender(Gender.FEMALE, res = composeView.resources)),
                            enabled = true,
                            value = chosenGender,
                            modifier = Modifier.padding(
                                start = MzPaddings.padding24Dp,
                                end = MzPaddings.padding24Dp,
                            ),
                            onValueChanged = { gender ->
                                analyticsLog(AnalyticsEvent.AnalyticsEventFormGenderChosen())
                                viewModel.checkGender(
                                    GenderDto.getGenderByName(
                                        gender,
                                        res = composeView.resources
                                    )
                                )
                            },
                        )
                    }

                    Spacer(modifier = Modifier.weight(1f))

                    // Starts disabled, because the collected state defaults to false until the
                    // view model emits. Sending happens only in the view model; the result returns
                    // through eventLiveData.
                    MzFilledButton(
                        enabled = button.value,
                        text = getString(R.string.next),
                        modifier = Modifier
                            .padding(
                                start = MzPaddings.padding24Dp,
                                top = MzPaddings.padding24Dp,
                                end = MzPaddings.padding24Dp
                            ),
                        height = MzSizes.size56Dp,
                    ) {
                        viewModel.sendAllData()
                    }
                    // Shown only when the documents data carries a user-agreement link. The `!!`
                    // below depends on this null check made earlier in the same composition.
                    // Tapping the link opens it in a Chrome custom tab, and ticking the box
                    // updates both local state and the view model.
                    if (documentsData.value?.userAgreement != null) {
                        MzMediumCheckboxWithClickableText(
                            beforeText = stringResource(id = R.string.rules_before_text),
                            linkedText = stringResource(id = R.string.rules_linked_text),
                            afterText = stringResource(id = R.string.rules_after_text),
                            checked = userAgreementRulesChecked.value,
                            url = documentsData.value!!.userAgreement!!,
                            modifier = Modifier
                                .padding(
                                    start = MzPaddings.padding24Dp,
                                    top = MzPaddings.padding16Dp,
                                    end = MzPaddings.padding24Dp,
                                ),
                            enabled = true,
                            onCheckedChange = { checked ->
                                userAgreementRulesChecked.value = checked
                                viewModel.setUserAgreementState(userAgreementRulesChecked.value)
                            }
                        ) { userAgreement ->
                            ChromeTabsUtils.openUrl(requireContext(), userAgreement)
                        }
                    }

                    // Same pattern for the consent template: hidden without a link, opened in a
                    // custom tab, with the tick mirrored to setConsentTemplateState.
                    if (documentsData.value?.consentTemplate != null) {
                        MzMediumCheckboxWithClickableText(
                            beforeText = stringResource(id = R.string.agreement_before_text),
                            linkedText = stringResource(id = R.string.agreement_linked_text),
                            afterText = stringResource(id = R.string.agreement_after_text),
                            checked = consentTemplateRulesChecked.value,
                            url = documentsData.value!!.consentTemplate!!,
                            modifier = Modifier
                                .padding(
                                    start = MzPaddings.padding24Dp,
                                    top = MzPaddings.padding16Dp,
                                    end = MzPaddings.padding24Dp,
                                ),
                            enabled = true,
                            onCheckedChange = { checked ->
                                consentTemplateRulesChecked.value = checked
                                viewModel.setConsentTemplateState(consentTemplateRulesChecked.value)
                            }
                        ) { agreementData ->
                            ChromeTabsUtils.openUrl(requireContext(), agreementData)
                        }
                    }
                }
            }
        }
    }

    override fun subscribeViewModel() {
        // Observed with viewLifecycleOwner so delivery stops with the view. Only a non-null result
        // of getContentIfNotHandled reaches handleEvent.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let(::handleEvent)
        }
    }

    /**
     * Both non-error branches change the shared AuthData, either storing the MFA challenge or
     * setting loggedIn, before notifying the listener, so the host receives the updated object.
     */
    private fun handleEvent(event: QuestionnaireEvent) = when (event) {
        is QuestionnaireEvent.Error ->
            showErrorSnack(event.throwable)
        is QuestionnaireEvent.MfaRequired -> {
            params.mfaChallenge = event.params
            listener.onAuthProgressChanged(params)
        }
        is QuestionnaireEvent.Success -> {
            analyticsLog(AnalyticsEvent.AnalyticsEventFormRegistrationComplete())
            params.loggedIn = true
            listener.onAuthProgressChanged(params)
        }
    }

    /**
     * The caller's modifier, which carries the horizontal centring, is reused for both texts, each
     * adding its own padding: the title in headline style, then a grey description.
     */
    @Composable
    private fun Title(modifier: Modifier) {
        val padding = MzPaddings.padding16Dp

        Text(
            text = getString(R.string.questionnaire_title),
            modifier = modifier
                .padding(
                    start = MzPaddings.padding24Dp,
                    top = padding,
                    end = MzPaddings.padding24Dp,
                ),
            style = MzTypography.headlineH1,
            textAlign = TextAlign.Center,
        )

        Text(
            text = getString(R.string.questionnaire_description),
            modifier = modifier
                .padding(
                    start = MzPaddings.padding24Dp,
                    top = MzPaddings.padding8Dp,
                    end = MzPaddings.padding24Dp,
                ),
            style = MzTypography.textM,
            color = MzColors.grey,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * DatePickerDialog counts months from zero while UtcDate and LocalDate count from one, so the
     * month is reduced by one going in and raised by one coming out. Picking March, for example,
     * gives month = 2, which becomes LocalDate month 3. The dialog opens at today's date.
     */
    private fun openDatePickerDialog(onDateChosen: (LocalDate) -> Unit) {
        val date = UtcDate.now()
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            onDateChosen.invoke(LocalDate.of(year, month + 1, dayOfMonth))
        }

        val dialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerDialogTheme,
            listener,
            date.localYear,
            date.localMonth - 1,
            date.localDay,
        )

        // Selectable birth dates: from 1 January 105 years ago up to exactly 18 years ago
        Calendar.getInstance().apply {
            // One Calendar is reused for both bounds, so the order matters: max is taken after
            // moving back 18 years and before the month and day change. If the current year is Y,
            // max is today's day and month in Y−18, and min is 1 January of Y−105, both at the
            // current time of day.
            val year = get(Calendar.YEAR)
            set(Calendar.YEAR, year - YEARS_18)
            val max = timeInMillis

            set(Calendar.YEAR, year - YEARS_105)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
            val min = timeInMillis

            dialog.datePicker.maxDate = max
            dialog.datePicker.minDate = min
        }

        // The range limits are applied before showing, so out-of-range dates are never selectable.
        dialog.show()
    }

    /**
     * A host must implement this marker interface for the listener lookup above to succeed.
     */
    interface Listener : OnAuthProgressListener

    companion object {
        /**
         * Public tag built from the class's simple name, usable when adding the fragment to a
         * transaction.
         */
        val TAG: String = QuestionnaireFragment::class.java.simpleName

        private const val KEY_PARAMS = "KEY_PARAMS"
        /**
         * Combined with LOCALE to build the birth-date display formatter.
         */
        private const val DD_MMMM_YYYY = "d MMMM yyyy"
        private const val LOCALE = "ru"

        /**
         * Bounds in years for the birth-date picker: the latest date is 18 years back and the
         * earliest is 105 years back.
         */
        private const val YEARS_18 = 18
        private const val YEARS_105 = 105

        /**
         * The only path that places AuthData under KEY_PARAMS, which the lazy params property
         * reads back with a cast.
         */
        fun newInstance(params: AuthData) = QuestionnaireFragment().apply {
            arguments = bundleOf(KEY_PARAMS to params)
        }
    }
}
