/*
 * Backs a questionnaire screen where the user enters last, first and father name, birth date and
 * gender, accepts agreements, and submits them as an MFA step. On creation it loads documents and
 * creates an MFA challenge whose meta, if present, prefills the fields. Each field setter writes a
 * state flow and then recomputes the next-button flag from all of them. sendAllData reuses the
 * stored challenge or creates one, submits the user data, exchanges the returned consent challenge
 * for tokens, and reports the outcome through one-shot events while the sending state is switched
 * on and off around it.
 */
package ru.briratec.superapp.ui.auth.questionnaire

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.auth.CreateMfaChallengeUseCase
import ru.briratec.superapp.domain.auth.GetTokensUseCase
import ru.briratec.superapp.domain.auth.SubmitMfaUseCase
import ru.briratec.superapp.domain.auth.model.MfaChallenge
import ru.briratec.superapp.domain.auth.model.MfaChallengeMeta
import ru.briratec.superapp.domain.auth.model.SubmitMfaParams
import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.domain.configurationcontroller.GetDocumentsUseCase
import ru.briratec.superapp.domain.configurationcontroller.model.Documents
import ru.briratec.superapp.domain.esia.model.AuthData
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.auth.questionnaire.model.UserValueState
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.common.mfaChallengeParamsOrNull
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.isCyrillicTextValid
import ru.briratec.superapp.ui.utils.extensions.postEvent

class QuestionnaireViewModel(
    private val resources: Resources,
    private val params: AuthData,
    private val createMfaChallengeUseCase: CreateMfaChallengeUseCase,
    private val submitMfaUseCase: SubmitMfaUseCase,
    private val getTokensUseCase: GetTokensUseCase,
    private val getDocumentsUseCase: GetDocumentsUseCase,
) : AppViewModel() {

    private companion object {
        /**
         * Sent unchanged as bindingCode in the user-data MFA submission.
         */
        private const val BINDING_CODE: String = "user"

        /**
         * MIN_LENGTH, EMPTY_STRING and HYPHEN are used together: a one-character name that is a
         * single space or a hyphen is rejected.
         */
        private const val MIN_LENGTH = 1
        private const val MAX_LENGTH = 56
        private const val EMPTY_STRING = " "
        private const val HYPHEN = "-"
    }

    /**
     * Set by the initial profile load or by the first send; a later send reuses it instead of
     * creating another challenge.
     */
    private var createdMfaChallenge: MfaChallenge? = null
    /**
     * When true, the father name no longer has to be valid for the next button to enable.
     */
    private var isCheckboxChecked: Boolean = false

    /**
     * The three name flows hold the entered text as well as its error state, and sendAllData reads
     * the submitted names from their data.
     */
    private val _lastNameErrorFlow: MutableStateFlow<UserValueState> = MutableStateFlow(UserValueState())
    val lastNameErrorFlow: Flow<UserValueState> = _lastNameErrorFlow
    private val _firstNameErrorFlow: MutableStateFlow<UserValueState> = MutableStateFlow(UserValueState())
    val firstNameErrorFlow: Flow<UserValueState> = _firstNameErrorFlow
    private val _fatherNameErrorFlow: MutableStateFlow<UserValueState> = MutableStateFlow(UserValueState())
    val fatherNameErrorFlow: Flow<UserValueState> = _fatherNameErrorFlow
    /**
     * Birth date and gender stay null until chosen or prefilled, and the next button needs both
     * non-null.
     */
    private val _birthDateFlow: MutableStateFlow<LocalDate?> = MutableStateFlow(null)
    val birthDateFlow: Flow<LocalDate?> = _birthDateFlow
    private val _genderFlow: MutableStateFlow<Gender?> = MutableStateFlow(null)
    val genderFlow: Flow<Gender?> = _genderFlow
    private val _isNextBtnEnable: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isNextBtnEnable: Flow<Boolean> = _isNextBtnEnable

    private val _documentsDateFlow: MutableStateFlow<Documents?> = MutableStateFlow(null)
    val documentsDateFlow: Flow<Documents?> = _documentsDateFlow

    /**
     * Both start checked. Only the user agreement takes part in the next-button check; consent is
     * just sent and logged.
     */
    private var isConsentTemplateStateChecked: Boolean = true
    private var isUserAgreementStateChecked: Boolean = true

    init {
        // This handler only prints the stack trace, so a failed documents load leaves
        // documentsDateFlow at null without an event.
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }.let { handler ->
            viewModelScope.launch(handler) {
                _documentsDateFlow.value = getDocumentsUseCase.execute(Unit)
            }
        }
        // Runs after the documents coroutine is launched; the two loads run independently in
        // viewModelScope.
        getUserProfile()
    }

    private val _eventLiveData = MutableLiveData<Event<QuestionnaireEvent>>()
    val eventLiveData: LiveData<Event<QuestionnaireEvent>> = _eventLiveData.asLiveData()

    private val _stateLiveData = MutableLiveData<QuestionnaireState>(QuestionnaireState())
    val stateLiveData: LiveData<QuestionnaireState> = _stateLiveData.asLiveData()

    /**
     * Uses the Resources passed by the caller for error texts, not the injected one.
     */
    fun checkLastName(lastName: String, resources: Resources, isPrefilledData: Boolean = false) {
        _lastNameErrorFlow.value = setErrorState(
            value = lastName,
            resources = resources,
            isPrefilledData = isPrefilledData
        )
        checkIsNextButtonEnabled()
    }

    fun checkFirstName(firstName: String, resources: Resources, isPrefilledData: Boolean = false) {
        _firstNameErrorFlow.value = setErrorState(firstName, resources, isPrefilledData)
        checkIsNextButtonEnabled()
    }

    fun checkFatherName(fatherName: String, resources: Resources, isPrefilledData: Boolean = false) {
        _fatherNameErrorFlow.value = setErrorState(fatherName, resources, isPrefilledData)
        checkIsNextButtonEnabled()
    }

    /**
     * Checking replaces the father-name state with a default UserValueState, dropping any typed
     * value. Unchecking stores an empty-input error, so the field must be filled again before the
     * button can enable.
     */
    fun setCheckboxState(isChecked: Boolean, resources: Resources) {
        if (isChecked) {
            _fatherNameErrorFlow.value = UserValueState()
        } else {
            _fatherNameErrorFlow.value = setErrorState("", resources)
        }

        isCheckboxChecked = isChecked
        checkIsNextButtonEnabled()
    }

    fun checkBirthDate(date: LocalDate) {
        _birthDateFlow.value = date
        checkIsNextButtonEnabled()
    }

    fun checkGender(gender: Gender) {
        _genderFlow.value = gender
        checkIsNextButtonEnabled()
    }

    /**
     * No button recheck is needed here because consent does not enter the enable condition.
     */
    fun setConsentTemplateState(isChecked: Boolean) {
        isConsentTemplateStateChecked = isChecked
    }

    fun setUserAgreementState(isChecked: Boolean) {
        isUserAgreementStateChecked = isChecked
        checkIsNextButtonEnabled()
    }

    fun sendAllData() {
        // Shows progress before the work starts; the completion handler below clears it whatever
        // the outcome.
        _stateLiveData.postValue(QuestionnaireState(isSending = true))

        viewModelScope.launch(coroutineExceptionHandler()) {
            analyticsLog(AnalyticsEvent.AnalyticsEventTermsNextBtnPressed(isConsentTemplateStateChecked))

            // Without challenge parameters the send stops silently, with no event, though the
            // sending state is still reset.
            val mfaChallengeParams = params.mfaChallenge ?: return@launch

            // create MFA challenge if it wasn't created yet
            if (createdMfaChallenge == null) {
                // getOrThrow turns a failed result into an exception, which the handler routes to
                // handleError.
                createdMfaChallenge = createMfaChallengeUseCase.executeWithResult(mfaChallengeParams).getOrThrow()
            }
            val mfaChallenge = createdMfaChallenge ?: return@launch
            // A challenge without a code also ends the send with no event.
            val code = mfaChallenge.code ?: return@launch
            // The MALE and today fallbacks apply only if gender or birth date is still null, since
            // this method does not itself check the next-button flag.
            val submitMfaParams = SubmitMfaParams.UserDataMfaParams(
                authenticator = mfaChallengeParams.authenticator,
                mfaToken = mfaChallengeParams.mfaToken,
                bindingCode = BINDING_CODE,
                code = code,
                gender = _genderFlow.value ?: Gender.MALE,
                birthDay = _birthDateFlow.value ?: LocalDate.now(),
                givenName = _firstNameErrorFlow.value.data.trim(),
                middleName = _fatherNameErrorFlow.value.data.trim(),
                secondName = _lastNameErrorFlow.value.data.trim(),
                isTermsAgreed = isUserAgreementStateChecked,
                isVoluntaryConsentCreationAgreed = isConsentTemplateStateChecked
            )
            // The login parameters returned here carry the consent challenge that the token
            // request needs.
            val loginParams = submitMfaUseCase.executeWithResult(submitMfaParams).getOrThrow()

            getTokensUseCase.executeWithResult(loginParams.consentChallenge).getOrThrow()
            _eventLiveData.postEvent(QuestionnaireEvent.Success)
        }.invokeOnCompletion {
            _stateLiveData.postValue(QuestionnaireState(isSending = false))
        }
    }

    /*  ACTIONS */

    private fun getUserProfile() = viewModelScope.launch {
        // Creates the challenge once at start so its meta can prefill the form and sendAllData can
        // reuse it.
        val mfaChallengeParams = params.mfaChallenge ?: return@launch

        // A failure here goes to handleError, which may ask for another MFA step instead of
        // showing an error.
        createMfaChallengeUseCase.executeWithResult(mfaChallengeParams)
            .onSuccess { mfaChallenge ->
                createdMfaChallenge = mfaChallenge
                // A challenge without meta leaves the form empty.
                mfaChallenge.meta?.let {
                    checkInitFields(it, resources)
                }
            }
            .onFailure(::handleError)
    }

    /*  UTILS   */

    fun checkInitFields(
        profile: MfaChallengeMeta,
        resources: Resources
    ) {
        // Names are passed as prefilled, so they are stored without validation; null names become
        // empty strings.
        checkLastName(
            lastName = profile.familyName.orEmpty(),
            resources = resources,
            isPrefilledData = true
        )
        checkFirstName(
            firstName = profile.givenName.orEmpty(),
            resources = resources,
            isPrefilledData = true
        )
        checkFatherName(
            fatherName = profile.middleName.orEmpty(),
            resources = resources,
            isPrefilledData = true
        )
        // Birth date and gender are set only when the meta has them, leaving the user to choose
        // otherwise.
        profile.birthDate?.let {
            checkBirthDate(it)
        }
        profile.gender?.let {
            checkGender(it)
        }
    }

    private fun checkIsNextButtonEnabled() {
        // For example, valid first and last names, a date, a gender and an accepted agreement with
        // an invalid father name enable the button only while the checkbox is checked.
        _isNextBtnEnable.value =
            _lastNameErrorFlow.value.isValid() &&
            _firstNameErrorFlow.value.isValid() &&
            _birthDateFlow.value != null &&
            _genderFlow.value != null &&
            isUserAgreementStateChecked &&
            (_fatherNameErrorFlow.value.isValid() || isCheckboxChecked)
    }

    private fun setErrorState(
        value: String,
        resources: Resources,
        isPrefilledData: Boolean = false
    ): UserValueState {
        // Typed values go through ordered checks where the first match wins: empty, then
        // non-Cyrillic characters, then more than 56 characters, then a lone space or hyphen. A
        // 57-character value that passes the character check gets the length error, and the
        // lone-character rule is reached only by values that pass the character check.
        return if (isPrefilledData) {
            // Prefilled values from the challenge meta skip every check. They are stored as they
            // are, with isPrefilledData set for all three name fields.
            UserValueState(data = value, isPrefilledData = true)
        } else {
            when {
                value.isEmpty() -> {
                    UserValueState(
                        data = value,
                        isError = true,
                        errorText = resources.getString(R.string.questionnaire_text_is_empty)
                    )
                }
                value.isCyrillicTextValid().not() -> {
                    UserValueState(
                        data = value,
                        isError = true,
                        errorText = resources.getString(R.string.questionnaire_invalid_characters)
                    )
                }
                value.length > MAX_LENGTH -> {
                    UserValueState(
                        data = value,
                        isError = true,
                        errorText = resources.getString(R.string.questionnaire_maximum_quantity_exceeded)
                    )
                }
                value.length == MIN_LENGTH && (value == EMPTY_STRING || value == HYPHEN) -> {
                    UserValueState(
                        data = value,
                        isError = true,
                        errorText = resources.getString(R.string.questionnaire_invalid_characters_general)
                    )
                }

                else -> {
                    UserValueState(value)
                }
            }
        }
    }

    /*  BOILERPLATE */

    private fun handleError(throwable: Throwable) {
        // A throwable that carries MFA challenge parameters means another MFA step is required, so
        // it gets its own event instead of a generic error.
        val mfaChallengeParams = throwable.mfaChallengeParamsOrNull
        if (mfaChallengeParams != null) {
            _eventLiveData.postEvent(QuestionnaireEvent.MfaRequired(mfaChallengeParams))
        } else {
            _eventLiveData.postEvent(QuestionnaireEvent.Error(throwable))
        }
    }

    /**
     * Each call builds a new handler, and every failure it catches is passed to handleError.
     */
    private fun coroutineExceptionHandler(): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, throwable -> handleError(throwable) }
    }
}
