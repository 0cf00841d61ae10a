package ru.briratec.superapp.domain.validation

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The profile field rules, each value through ValidationUseCaseImpl.
 */
class ValidationValueTest {

    private val validation = ValidationUseCaseImpl()

    private fun check(expected: Boolean, vararg values: ValidationValue) = values.forEach {
        assertEquals(it.toString(), expected, validation.execute(it))
    }

    @Test
    fun `birth date is dd MM yyyy after 1900`() {
        check(true, BirthDateValue("17.05.1990"), BirthDateValue("01.01.1901"))
        check(false, BirthDateValue("31.12.1900"), BirthDateValue("1990-05-17"), BirthDateValue(""), BirthDateValue("32.01.1990"))
    }

    @Test
    fun `cyrillic name allows spaces and hyphens but not a lone hyphen`() {
        check(true, CyrillicNotNullValue("Анна-Мария"), CyrillicNotNullValue("Иванов Пётр"))
        check(false, CyrillicNotNullValue(null), CyrillicNotNullValue("Anna"), CyrillicNotNullValue("-"), CyrillicNotNullValue("   "), CyrillicNotNullValue("Анна1"))
    }

    @Test
    fun `length and blank rules`() {
        check(true, FixedNumberOfCharactersValue(null, 4), FixedNumberOfCharactersValue(" ", 4), FixedNumberOfCharactersValue("1234", 4))
        check(false, FixedNumberOfCharactersValue("123", 4), FixedNumberOfCharactersValue("12345", 4))
        check(true, LessThanFixedNumberOfCharactersValue("abc", 4), NotBlankValue("a"), NotEmptyValue(" "), NotNullOrBlankValue("a"))
        check(false, LessThanFixedNumberOfCharactersValue("abcd", 4), NotBlankValue(" "), NotEmptyValue(""), NotNullOrBlankValue(null), NotNullOrBlankValue(" "))
    }
}
