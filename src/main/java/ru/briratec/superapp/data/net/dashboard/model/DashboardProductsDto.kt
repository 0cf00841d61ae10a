package ru.briratec.superapp.data.net.dashboard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.dashboard.model.DashboardProducts

@Serializable
data class DashboardProductsDto(
    val products: List<AtlasTestDto>,
) {
    /**
     * Keeps the element order; an empty products list maps to an empty one.
     */
    fun toDomain() = DashboardProducts(
        atlasTests = products.map { it.toDomain() },
    )
}
