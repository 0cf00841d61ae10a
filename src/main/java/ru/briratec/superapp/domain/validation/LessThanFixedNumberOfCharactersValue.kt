/*
 * The bound is strict: with numberOfCharacters 5, length 4 passes and length 5 fails.
 */
package ru.briratec.superapp.domain.validation

internal data class LessThanFixedNumberOfCharactersValue(val value: String, val numberOfCharacters: Int): ValidationValue() {

    override fun isValid(): Boolean = (value.length < numberOfCharacters)
}
