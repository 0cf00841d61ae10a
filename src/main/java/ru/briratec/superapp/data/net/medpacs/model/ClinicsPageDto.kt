/*
 * Carries one serialized page of clinics from the network and maps it into the domain ClinicsPage.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.ClinicsPage

@Serializable
data class ClinicsPageDto(
    val items: List<ClinicDto>,
    val pageNumber: Int,
    val pagesTotal: Int,
    val perPage: Int,
    val total: Int,
) {
    fun toDomain() = ClinicsPage(
        items = items.map { it.toDomain() },
        pageNumber = pageNumber,
        pagesTotal = pagesTotal,
        perPage = perPage,
        total = total,
    )
}
