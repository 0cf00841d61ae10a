/*
 * Indicators variant of the sealed health monitoring status, shaped like the diary status.
 */
package ru.briratec.superapp.domain.lightpsp.model

import ru.briratec.superapp.ui.utils.UtcDate

/**
 * If period is left out it becomes DAILY here, not WEEKLY.
 */
data class LightPspHealthIndicatorsStatusData(
    val filled: HealthIndicatorsStatus,
    val period: LightPspHealthFillingFrequencyStatusData? = LightPspHealthFillingFrequencyStatusData.DAILY,
    val nextDate: UtcDate? = null
) : LightPspHealthMonitoringStatusData()
