/*
 * Pairs the diary's current fill state with the UTC date of the next day to fill.
 */
package ru.briratec.superapp.custompsp.domain.healthdiary.model

import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiary.HealthDiaryState
import ru.briratec.superapp.ui.utils.UtcDate

data class HealthDiaryInfo(
    val diaryState: HealthDiaryState,
    val nextDayToFill: UtcDate,
)
