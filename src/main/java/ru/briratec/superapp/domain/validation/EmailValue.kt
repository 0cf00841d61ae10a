/*
 * Checks the email pattern, but null or blank input counts as valid, so an empty field passes.
 */
package ru.briratec.superapp.domain.validation

internal data class EmailValue(val value: String?): ValidationValue() {

    override fun isValid(): Boolean = (value == null) ||
            (value.isBlank()) ||
            (android.util.Patterns.EMAIL_ADDRESS.matcher(value).matches())
}
