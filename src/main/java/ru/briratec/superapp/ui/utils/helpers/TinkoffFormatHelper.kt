/*
 * Creates phone and date input masks for the decoro library by parsing each pattern's underscores
 * into digit slots.
 */
package ru.briratec.superapp.ui.utils.helpers

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser

object TinkoffFormatHelper {

    private val PHONE_PATTERN_RU = "+7 (___) ___-__-__"
    private val DATE_PATTERN = "__.__.____"

    /**
     * Each call builds a new terminated mask.
     */
    fun getPhoneMaskRu() = MaskImpl.createTerminated(
        UnderscoreDigitSlotsParser().parseSlots(PHONE_PATTERN_RU)
    )

    fun getDateMask() = MaskImpl.createTerminated(
            UnderscoreDigitSlotsParser().parseSlots(DATE_PATTERN)
        )
}
