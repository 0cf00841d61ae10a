/*
 * Checks ValidationUseCaseImpl's rules, one test per kind of wrapped value, each passed to execute
 * and judged by the boolean it returns. Tests run under Robolectric. Koin is stopped after each
 * one so a started context does not carry into the next. Several cases sit on a rule's edge: blank
 * input, exact length, the 1900/1901 boundary.
 */
package ru.briratec.superapp.domain.validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationUseCaseTest {
    private val validation = ValidationUseCaseImpl()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun emailIsOptionalButMustMatchWhenGiven() {
        assertTrue(validation.execute(EmailValue(null)))
        // A blank email counts as absent and passes like null.
        assertTrue(validation.execute(EmailValue(" ")))
        assertTrue(validation.execute(EmailValue("ivan@example.ru")))
        assertFalse(validation.execute(EmailValue("ivan@")))
    }

    @Test
    fun namesTakeCyrillicLettersSpacesAndHyphensOnly() {
        assertTrue(validation.execute(CyrillicNotNullValue("Анна-Мария")))
        // A lone hyphen fails, so a name needs more than separators.
        assertFalse(validation.execute(CyrillicNotNullValue("-")))
        assertFalse(validation.execute(CyrillicNotNullValue("Anna")))
        assertFalse(validation.execute(CyrillicNotNullValue(null)))
    }

    @Test
    fun fixedLengthPassesBlankAndExactLengthOnly() {
        // An empty string passes though it is not ten long: only non-blank input has to match the
        // length.
        assertTrue(validation.execute(FixedNumberOfCharactersValue("", 10)))
        assertTrue(validation.execute(FixedNumberOfCharactersValue("1234567890", 10)))
        assertFalse(validation.execute(FixedNumberOfCharactersValue("123", 10)))
    }

    @Test
    fun birthDateIsDdMmYyyyAfter1900() {
        assertTrue(validation.execute(BirthDateValue("17.05.1990")))
        assertTrue(validation.execute(BirthDateValue("01.01.1901")))
        // The last day of 1900 fails while the first day of 1901 passes, so the year must be after
        // 1900.
        assertFalse(validation.execute(BirthDateValue("31.12.1900")))
        assertFalse(validation.execute(BirthDateValue("1990-05-17")))
        // Day 32 fails, so the day is checked as a real date, not only as two digits.
        assertFalse(validation.execute(BirthDateValue("32.01.1990")))
    }

    @Test
    fun blankAndLengthLimits() {
        assertTrue(validation.execute(LessThanFixedNumberOfCharactersValue("abc", 4)))
        // The limit is strict: length 4 against limit 4 fails.
        assertFalse(validation.execute(LessThanFixedNumberOfCharactersValue("abcd", 4)))
        // NotEmpty accepts a single space while NotBlank refuses it; the two differ only on
        // whitespace.
        assertTrue(validation.execute(NotEmptyValue(" ")))
        assertFalse(validation.execute(NotEmptyValue("")))
        assertFalse(validation.execute(NotBlankValue(" ")))
        assertFalse(validation.execute(NotNullOrBlankValue(null)))
        assertTrue(validation.execute(NotNullOrBlankValue("а")))
    }
}
