/*
 * Collection of health services with one combined availability check.
 */
package ru.briratec.superapp.domain.dashboard.model

data class DashboardHealthServices(
    val healthServices: List<DashboardHealthService>
) {
    /**
     * Requires both kinds to be available; an empty list gives false.
     */
    fun isHealthServiceAvailable() =
        healthServices.any { it.isPersonalVisitAvailable() } && healthServices.any { it.isTeleconsultationAvailable() }
}
