/*
 * Wraps a list of checkup summaries; an empty list is allowed.
 */
package ru.briratec.superapp.domain.dashboard.model

data class DashboardCheckups(
    val checkups: List<CheckupShortInfo>
)
