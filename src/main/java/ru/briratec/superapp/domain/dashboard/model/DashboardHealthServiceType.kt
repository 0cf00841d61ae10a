/*
 * Service kinds, including UNKNOWN, which neither helper predicate matches.
 */
package ru.briratec.superapp.domain.dashboard.model

enum class DashboardHealthServiceType {
    PERSONAL_VISIT, TELECONSULTATION, UNKNOWN;

    fun isTeleconsultation() = this == TELECONSULTATION

    fun isPersonalVisit() = this == PERSONAL_VISIT
}
