/*
 * Rejects empty and whitespace-only strings, unlike NotEmptyValue.
 */
package ru.briratec.superapp.domain.validation

internal data class NotBlankValue(val value: String): ValidationValue() {

    override fun isValid(): Boolean = value.isNotBlank()
}
