/*
 * Carries one serialized page of cities with its paging counters and maps it to the domain
 * CitiesPage.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.CitiesPage

@Serializable
data class CitiesPageDto(
    val items: List<CityDto>,
    val pageNumber: Int,
    val pagesTotal: Int,
    val perPage: Int,
    val total: Int
) {
    fun toDomain(): CitiesPage {
        return CitiesPage(
            items = items.map(CityDto::toDomain),
            pageNumber = pageNumber,
            pagesTotal = pagesTotal,
            perPage = perPage,
            total = total
        )
    }
}
