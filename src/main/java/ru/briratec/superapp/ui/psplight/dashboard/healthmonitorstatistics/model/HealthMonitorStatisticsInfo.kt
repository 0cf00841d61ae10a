/*
 * Holds two flags saying whether health diary and health indicator statistics are present.
 */
package ru.briratec.superapp.ui.psplight.dashboard.healthmonitorstatistics.model

data class HealthMonitorStatisticsInfo(
    val hasHealthDiaryStatistic: Boolean,
    val hasHealthIndicatorsStatistic: Boolean
)
