/*
 * Lists the validation results for edit-form fields, each tied to the string resource that is
 * shown for it.
 */
package ru.briratec.superapp.ui.profile.editprofile.model

import androidx.annotation.StringRes
import ru.briratec.superapp.R

enum class EditProfileValidationErrorState(@StringRes val errorRes: Int) {
    NO_ERROR(R.string.edit_profile_error_default),
    EMPTY_FIELD(R.string.edit_profile_error_field_cannot_be_empty),
    INVALID_CHARACTER_WRITE_IN_CYRILLIC(R.string.edit_profile_error_enter_in_cyrillic),
    NUMBER_OF_CHARACTERS_EXCEEDED(R.string.edit_profile_error_number_of_characters_exceeded);

    /**
     * Only NO_ERROR counts as valid, and isNotValid is its exact opposite.
     */
    val isValid get() = this == NO_ERROR
    val isNotValid get() = this != NO_ERROR
}
