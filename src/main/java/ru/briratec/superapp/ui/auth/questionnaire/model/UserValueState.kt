/*
 * Holds a form field's text and error state, valid when non-blank and error-free.
 */
package ru.briratec.superapp.ui.auth.questionnaire.model

data class UserValueState(
    val data: String = "",
    val isError: Boolean = false,
    val isPrefilledData: Boolean = false,
    val errorText: String = "",
) {
    fun isValid() = data.isNotBlank() && !isError
}
