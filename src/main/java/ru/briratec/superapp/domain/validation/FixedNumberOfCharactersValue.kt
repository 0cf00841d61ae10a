/*
 * Null or blank input passes; otherwise the length must equal numberOfCharacters exactly, so with
 * 4, "123" fails.
 */
package ru.briratec.superapp.domain.validation

internal data class FixedNumberOfCharactersValue(val value: String?, val numberOfCharacters: Int): ValidationValue() {

    override fun isValid(): Boolean = (value == null) || (value.isBlank()) || (value.length == numberOfCharacters)
}
