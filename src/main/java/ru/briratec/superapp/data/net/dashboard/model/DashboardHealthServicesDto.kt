package ru.briratec.superapp.data.net.dashboard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.dashboard.model.DashboardHealthServices

/**
 * The list has no default, so a payload missing this field fails decoding.
 */
@Serializable
data class DashboardHealthServicesDto(
    val healthServices: List<DashboardHealthServiceDto>,
) {
    fun toDomain() = DashboardHealthServices(
        healthServices = healthServices.map { it.toDomain() },
    )
}
