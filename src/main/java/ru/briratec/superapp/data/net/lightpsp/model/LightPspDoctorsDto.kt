/*
 * Decodes one page of doctors with its paging counts and maps it to the domain LightPspDoctors.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.model.LightPspDoctors

@Serializable
data class LightPspDoctorsDto(
    val items: List<LightPspDoctorDto>,
    val pageNumber: Int,
    val perPage: Int,
    val pagesTotal: Int,
    val total: Int,
) {
    fun toDomain() = LightPspDoctors(
        items = items.map { it.toDomain() },
        pageNumber = pageNumber,
        perPage = perPage,
        pagesTotal = pagesTotal,
        total = total,
    )
}
