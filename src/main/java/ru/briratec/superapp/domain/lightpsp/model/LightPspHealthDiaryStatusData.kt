/*
 * Diary variant of the sealed health monitoring status.
 */
package ru.briratec.superapp.domain.lightpsp.model

import ru.briratec.superapp.ui.utils.UtcDate

/**
 * If period is left out it becomes WEEKLY, but an explicit null stays null.
 */
data class LightPspHealthDiaryStatusData(
    val filled: HealthDiaryStatus,
    val period: LightPspHealthFillingFrequencyStatusData? = LightPspHealthFillingFrequencyStatusData.WEEKLY,
    val nextDate: UtcDate? = null
) : LightPspHealthMonitoringStatusData()
