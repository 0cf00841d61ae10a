/*
 * Backs a profile edit screen: it loads the user into an editable copy, checks each edited field,
 * and sends the result to the server before storing it locally. Each change handler updates the
 * copy held in filledProfileDataLiveData and then runs that field's check. Each check writes its
 * own state flow and then recomputes isAllFieldsValidFlow from all four field results. Loading and
 * sending share infoState, which moves through Loading and then to a success or error state.
 * getUserData replaces the copy and resets every check, so any unsent edits are lost.
 */
package ru.briratec.superapp.ui.profile.editprofile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.domain.user.ChangeUserInfoUseCase
import ru.briratec.superapp.domain.user.GetUserInfoUseCase
import ru.briratec.superapp.domain.user.SaveToDbUserUseCase
import ru.briratec.superapp.domain.validation.CyrillicNotNullValue
import ru.briratec.superapp.domain.validation.EmailValue
import ru.briratec.superapp.domain.validation.LessThanFixedNumberOfCharactersValue
import ru.briratec.superapp.domain.validation.NotEmptyValue
import ru.briratec.superapp.domain.validation.ValidationUseCase
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.profile.editprofile.model.EditProfileContentState
import ru.briratec.superapp.ui.profile.editprofile.model.EditProfileContentState.GetProfileError
import ru.briratec.superapp.ui.profile.editprofile.model.EditProfileContentState.Loading
import ru.briratec.superapp.ui.profile.editprofile.model.EditProfileContentState.SendProfileError
import ru.briratec.superapp.ui.profile.editprofile.model.EditProfileContentState.SuccessfullyLoadedProfile
import ru.briratec.superapp.ui.profile.editprofile.model.EditProfileContentState.SuccessfullySentContent
import ru.briratec.superapp.ui.profile.editprofile.model.EditProfileDataUi
import ru.briratec.superapp.ui.profile.editprofile.model.EditProfileValidationErrorState
import ru.briratec.superapp.ui.profile.editprofile.model.toEditProfileDataUi

class EditProfileViewModel(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val changeUserInfoUseCase: ChangeUserInfoUseCase,
    private val saveToDbUserUseCase: SaveToDbUserUseCase,
    private val validationUseCase: ValidationUseCase,
    appPrefsManager: AppPrefsManager,
) : AppViewModel() {

    /**
     * Compose state shared by loading and sending; it starts as Loading because init starts a load
     * at once.
     */
    var infoState by mutableStateOf<EditProfileContentState>(Loading)
        private set

    /**
     * Working copy of the form; it starts as an empty EditProfileDataUi so that the copy calls in
     * the handlers have a value before the first load finishes.
     */
    private val filledProfileDataLiveData = MutableLiveData(EditProfileDataUi())

    private val _lastNameValidationStateFlow =
        MutableStateFlow(EditProfileValidationErrorState.NO_ERROR)
    val lastNameValidationStateFlow = _lastNameValidationStateFlow.asStateFlow()

    private val _firstNameValidationStateFlow =
        MutableStateFlow(EditProfileValidationErrorState.NO_ERROR)
    val firstNameValidationStateFlow = _firstNameValidationStateFlow.asStateFlow()

    private val _middleNameValidationStateFlow =
        MutableStateFlow(EditProfileValidationErrorState.NO_ERROR)
    val middleNameValidationStateFlow = _middleNameValidationStateFlow.asStateFlow()

    private val _isEmailValidFlow = MutableStateFlow(true)
    val isEmailValidFlow = _isEmailValidFlow.asStateFlow()

    private val _isAllFieldsValidFlow = MutableStateFlow(true)
    val isAllFieldsValidFlow = _isAllFieldsValidFlow.asStateFlow()

    /**
     * Read once when the view model is built, so a later change to the stored policy number is not
     * seen here.
     */
    val hasMedicalPackage = appPrefsManager.policyNumber.isNotBlank()

    /**
     * Reads the current copy on every access, so it returns null only if the copy itself or its
     * fatherName is null.
     */
    val fatherName get() = filledProfileDataLiveData.value?.fatherName

    init {
        getUserData()
    }

    fun onUpdateUserData() {
        getUserData()
    }

    fun onSendUserData() {
        sendUserInfo()
    }

    fun onFirstNameChanged(name: String) {
        // Returning on an unchanged value skips both the update and the check, so a field that was
        // reset on load is not flagged until the user actually edits it.
        if (name == filledProfileDataLiveData.value?.firstName) return
        filledProfileDataLiveData.value = filledProfileDataLiveData.value?.copy(
            firstName = name
        )
        validateFirstName()
    }

    fun onLastNameChanged(lastName: String) {
        if (lastName == filledProfileDataLiveData.value?.lastName) return
        filledProfileDataLiveData.value = filledProfileDataLiveData.value?.copy(
            lastName = lastName
        )
        validateLastName()
    }

    /**
     * hasMiddleName comes from the caller and is passed straight to the check; when it is false,
     * any value is accepted.
     */
    fun onFatherNameChanged(fatherName: String, hasMiddleName: Boolean) {
        if (fatherName == filledProfileDataLiveData.value?.fatherName) return
        filledProfileDataLiveData.value = filledProfileDataLiveData.value?.copy(
            fatherName = fatherName
        )
        validateFatherName(hasMiddleName)
    }

    fun onGenderSelected(gender: Gender?) {
        // There is no equality guard here, and gender has no check of its own; picking a gender
        // only recomputes the save flag from the results already stored.
        filledProfileDataLiveData.value = filledProfileDataLiveData.value?.copy(
            gender = gender
        )
        validateSaveBtn()
    }

    fun onDateOfBirthChanged(dateOfBirth: String) {
        if (dateOfBirth == filledProfileDataLiveData.value?.birthdate) return
        filledProfileDataLiveData.value = filledProfileDataLiveData.value?.copy(
            birthdate = dateOfBirth
        )
        validateSaveBtn()
    }

    fun onEmailChanged(email: String?) {
        if (email == filledProfileDataLiveData.value?.email) return
        filledProfileDataLiveData.value = filledProfileDataLiveData.value?.copy(
            email = email
        )
        validateEmail()
    }

    /** Имя: обязательно для заполнения, только кириллица, длина ограничена
     * [MAX_CHARS_FOR_PERSONAL_FIELDS] символами. */
    private fun validateFirstName() {
        // When firstName is null nothing is written and the save flag is not recomputed. The
        // checks run in order and the first failure wins, so an empty name gives EMPTY_FIELD even
        // if it would also fail a later check.
        filledProfileDataLiveData.value?.firstName?.let { firstName ->
            _firstNameValidationStateFlow.value = when {
                validationUseCase.execute(NotEmptyValue(firstName)).not() ->
                    EditProfileValidationErrorState.EMPTY_FIELD

                validationUseCase.execute(CyrillicNotNullValue(firstName)).not() ->
                    EditProfileValidationErrorState.INVALID_CHARACTER_WRITE_IN_CYRILLIC

                validationUseCase.execute(
                    LessThanFixedNumberOfCharactersValue(
                        firstName,
                        MAX_CHARS_FOR_PERSONAL_FIELDS
                    )
                ).not() ->
                    EditProfileValidationErrorState.NUMBER_OF_CHARACTERS_EXCEEDED

                else -> EditProfileValidationErrorState.NO_ERROR
            }

            validateSaveBtn()
        }
    }

    private fun validateLastName() {
        // Works like validateFirstName, but on lastName and its own flow.
        filledProfileDataLiveData.value?.lastName?.let { lastName ->
            _lastNameValidationStateFlow.value = when {
                validationUseCase.execute(NotEmptyValue(lastName)).not() ->
                    EditProfileValidationErrorState.EMPTY_FIELD

                validationUseCase.execute(CyrillicNotNullValue(lastName)).not() ->
                    EditProfileValidationErrorState.INVALID_CHARACTER_WRITE_IN_CYRILLIC

                validationUseCase.execute(
                    LessThanFixedNumberOfCharactersValue(
                        lastName,
                        MAX_CHARS_FOR_PERSONAL_FIELDS
                    )
                ).not() ->
                    EditProfileValidationErrorState.NUMBER_OF_CHARACTERS_EXCEEDED

                else -> EditProfileValidationErrorState.NO_ERROR
            }

            validateSaveBtn()
        }
    }

    fun validateFatherName(hasMiddleName: Boolean) {
        // The hasMiddleName branch comes first, so when it is false the empty, Cyrillic and length
        // checks are skipped and the result is NO_ERROR.
        filledProfileDataLiveData.value?.fatherName?.let { fatherName ->
            _middleNameValidationStateFlow.value = when {
                // Без отчества поле не проверяется
                hasMiddleName.not() -> EditProfileValidationErrorState.NO_ERROR
                validationUseCase.execute(NotEmptyValue(fatherName)).not() ->
                    EditProfileValidationErrorState.EMPTY_FIELD
                validationUseCase.execute(CyrillicNotNullValue(fatherName)).not() ->
                    EditProfileValidationErrorState.INVALID_CHARACTER_WRITE_IN_CYRILLIC

                validationUseCase.execute(
                    LessThanFixedNumberOfCharactersValue(
                        fatherName,
                        MAX_CHARS_FOR_PERSONAL_FIELDS
                    )
                ).not() ->
                    EditProfileValidationErrorState.NUMBER_OF_CHARACTERS_EXCEEDED
                else -> EditProfileValidationErrorState.NO_ERROR
            }

            validateSaveBtn()
        }
    }

    private fun validateEmail() {
        // A null email is passed to EmailValue unchanged; whether that counts as valid depends on
        // ValidationUseCase.
        _isEmailValidFlow.value =
            validationUseCase.execute(EmailValue(filledProfileDataLiveData.value?.email))

        validateSaveBtn()
    }

    private fun validateSaveBtn() {
        // Reads the public flows, which mirror the private ones. For example, valid names with
        // isEmailValidFlow false give false, and gender and birth date have no effect.
        _isAllFieldsValidFlow.value =
            lastNameValidationStateFlow.value.isValid && firstNameValidationStateFlow.value.isValid
                    && middleNameValidationStateFlow.value.isValid && isEmailValidFlow.value
    }

    private fun getUserData() {
        // Failures inside the try block become GetProfileError; the handler only sees throwables
        // that escape it.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            infoState = SendProfileError(throwable)
        }) {
            try {
                infoState = Loading

                // getOrThrow rethrows a failed result and requireNotNull throws on a null user, so
                // both cases end in the catch below as GetProfileError.
                val user = requireNotNull(getUserInfoUseCase.executeWithResult(Unit).getOrThrow())

                val profileData = user.toEditProfileDataUi()
                // The loaded data replaces any unsent edits. The resets below return every flag to
                // valid, so a stale error is not shown against fresh data.
                filledProfileDataLiveData.value = profileData
                _lastNameValidationStateFlow.value = EditProfileValidationErrorState.NO_ERROR
                _firstNameValidationStateFlow.value = EditProfileValidationErrorState.NO_ERROR
                _middleNameValidationStateFlow.value = EditProfileValidationErrorState.NO_ERROR
                _isEmailValidFlow.value = true
                _isAllFieldsValidFlow.value = true
                // The same profileData instance that became the working copy is handed to the
                // screen.
                infoState = SuccessfullyLoadedProfile(
                    info = profileData
                )
            } catch (e: Exception) {
                infoState = GetProfileError(e)
            }
        }
    }

    private fun sendUserInfo() {
        // If the working copy is null, nothing is launched and infoState stays as it is.
        filledProfileDataLiveData.value?.let { userInput ->
            viewModelScope.launch(CoroutineExceptionHandler { _, e ->
                infoState = SendProfileError(e)
            }) {
                try {
                    infoState = Loading
                    // The local save runs only after the remote change returns; if the change
                    // throws, saveToDbUserUseCase is never called and infoState becomes
                    // SendProfileError.
                    val updatedUser = changeUserInfoUseCase.execute(userInput.toUserEdit())
                    saveToDbUserUseCase.execute(updatedUser)
                    infoState = SuccessfullySentContent
                } catch (e: Exception) {
                    infoState = SendProfileError(e)
                }
            }
        }
    }

    companion object {
        /**
         * The one limit passed to the length check of the first, last and middle name fields.
         */
        private const val MAX_CHARS_FOR_PERSONAL_FIELDS = 57
    }
}
