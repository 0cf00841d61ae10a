/*
 * Only the empty string fails, so a string of spaces passes, unlike NotBlankValue.
 */
package ru.briratec.superapp.domain.validation

internal data class NotEmptyValue(val value: String): ValidationValue() {

    override fun isValid(): Boolean = value.isNotEmpty()
}
