/*
 * Fails on null, empty or whitespace-only text, and every other string passes.
 */
package ru.briratec.superapp.domain.validation

internal data class NotNullOrBlankValue(val value: String?): ValidationValue() {

    override fun isValid(): Boolean = (value != null) && (value.isNotBlank())
}
