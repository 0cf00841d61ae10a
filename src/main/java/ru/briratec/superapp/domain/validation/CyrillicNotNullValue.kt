/*
 * Requires non-null text made only of Cyrillic letters, spaces and hyphens.
 */
package ru.briratec.superapp.domain.validation

data class CyrillicNotNullValue(val value: String?): ValidationValue() {
    private val cyrillicValue = kotlin.text.Regex("^[\\p{IsCyrillic} \\-]+$")

    /**
     * Whitespace-only strings and a lone hyphen fail, even though they match the regex.
     */
    override fun isValid(): Boolean = (value != null) &&
            cyrillicValue.matches(value) &&
            value.isNotBlank() &&
            !(value.length == 1 && value == "-")
}
