/*
 * Wraps today's step count as an Int, which is zero when omitted.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model

data class TodayStepsCount constructor(
    val count: Int = 0
)
