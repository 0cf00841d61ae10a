/*
 * Holds one serialized page of medical events and converts it into the domain page, with the
 * paging fields grouped into PagingMetaInfo.
 */
package ru.briratec.superapp.data.net.medcard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.common.model.PagingMetaInfo
import ru.briratec.superapp.domain.medcard.model.MedicalEventsPage

@Serializable
data class MedicalEventsPageDto(
    val items: List<MedicalEventDto>,
    val pageNumber: Int,
    val pagesTotal: Int,
    val perPage: Int,
    val total: Int,
) {
    /**
     * Each item is converted in list order, and the four paging values are passed by position, so
     * their order must match PagingMetaInfo's constructor parameters.
     */
    fun toDomain(): MedicalEventsPage = MedicalEventsPage(
        items.map { it.toDomain() },
        PagingMetaInfo(
            pageNumber,
            pagesTotal,
            perPage,
            total,
        ),
    )
}
