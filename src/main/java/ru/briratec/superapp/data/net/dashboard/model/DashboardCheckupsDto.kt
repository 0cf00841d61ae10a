package ru.briratec.superapp.data.net.dashboard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.dashboard.model.DashboardCheckups

@Serializable
data class DashboardCheckupsDto(
    val checkups: List<CheckupShortInfoDto>
) {
    /**
     * An empty list maps to domain checkups with an empty list.
     */
    fun toDomain(): DashboardCheckups = DashboardCheckups(
        checkups = checkups.map { it.toDomain() }
    )
}
