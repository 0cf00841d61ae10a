/*
 * Lists discount kinds, and asString gives the suffix shown after the size, which is the percent
 * sign for both values.
 */
package ru.briratec.superapp.domain.psp.nativerealization.discount

enum class PspDiscountType {
    PERCENT,
    EXTERNAL;

    fun asString() = when (this) {
        PERCENT -> "%"
        EXTERNAL -> "%"
    }
}
