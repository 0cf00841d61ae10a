/*
 * Holds monitoring entries and checks whether diary or indicator entries are among them.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class HealthMonitorInfo(
    val sectionTitle: String?,
    val monitorInfo: List<LightPspHealthMonitoringStatusData>?,
) {
    fun hasHealthIndicators(): Boolean {
        // A null or empty list gives false, and any() stops at the first match.
        return monitorInfo?.any { it is LightPspHealthIndicatorsStatusData } ?: false
    }

    fun hasHealthDiary(): Boolean {
        return monitorInfo?.any { it is LightPspHealthDiaryStatusData } ?: false
    }
}
