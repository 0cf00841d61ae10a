/*
 * Declares one packed ARGB color integer that implementers supply as a background.
 */
package ru.briratec.superapp.custompsp.presentation.onboarding

import androidx.annotation.ColorInt

internal interface CustomPspBackgroundColorProvider {

    @get:ColorInt
    val backgroundColor: Int
}
