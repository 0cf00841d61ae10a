/*
 * Pairs a service type with an availability flag.
 */
package ru.briratec.superapp.domain.dashboard.model

data class DashboardHealthService(
    val type: DashboardHealthServiceType,
    val isAvailable: Boolean
) {

    /**
     * True only for an available personal visit; UNKNOWN never passes.
     */
    fun isPersonalVisitAvailable() = type == DashboardHealthServiceType.PERSONAL_VISIT && isAvailable

    fun isTeleconsultationAvailable() = type == DashboardHealthServiceType.TELECONSULTATION && isAvailable

}
