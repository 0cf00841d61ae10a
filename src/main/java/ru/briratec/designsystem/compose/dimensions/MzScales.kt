/*
 * Holds float multipliers below and above 1, inlined as constants.
 */
package ru.briratec.designsystem.compose.dimensions

object MzScales {
    const val DECREASE_20_PERCENT = 0.8f
    const val INCREASE_20_PERCENT = 1.2f
    const val INCREASE_40_PERCENT = 1.4f
}
