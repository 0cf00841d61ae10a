package ru.briratec.superapp.domain.validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationUseCaseTest {
    private val validation = ValidationUseCaseImpl()

    @Test
    fun emailIsOptionalButMustMatchWhenGiven() {
        assertTrue(validation.execute(EmailValue(null)))
        assertTrue(validation.execute(EmailValue(" ")))
        assertTrue(validation.execute(EmailValue("ivan@example.ru")))
        assertFalse(validation.execute(EmailValue("ivan@")))
    }

    @Test
    fun namesTakeCyrillicLettersSpacesAndHyphensOnly() {
        assertTrue(validation.execute(CyrillicNotNullValue("Анна-Мария")))
        assertFalse(validation.execute(CyrillicNotNullValue("-")))
        assertFalse(validation.execute(CyrillicNotNullValue("Anna")))
        assertFalse(validation.execute(CyrillicNotNullValue(null)))
    }

    @Test
    fun fixedLengthPassesBlankAndExactLengthOnly() {
        assertTrue(validation.execute(FixedNumberOfCharactersValue("", 10)))
        assertTrue(validation.execute(FixedNumberOfCharactersValue("1234567890", 10)))
        assertFalse(validation.execute(FixedNumberOfCharactersValue("123", 10)))
    }
}
