package ru.briratec.superapp.ui.auth.questionnaire

import androidx.annotation.StringRes

/**
 * Per-field validation errors as string resources.
 */
data class QuestionnaireValidationError(
    @StringRes val givenNameErrorRes: Int? = null,
    @StringRes val secondNameErrorRes: Int? = null,
    @StringRes val selectedGenderErrorRes: Int? = null,
    @StringRes val birthDayErrorRes: Int? = null,
)
