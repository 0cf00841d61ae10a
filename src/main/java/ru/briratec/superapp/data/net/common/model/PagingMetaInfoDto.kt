/*
 * Decodes paging metadata whose JSON keys use snake_case and copies it field by field into the
 * domain paging model.
 */
package ru.briratec.superapp.data.net.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.common.model.PagingMetaInfo

/**
 * Every field lacks a default, so a response missing any of these keys fails to decode.
 */
@Serializable
data class PagingMetaInfoDto(
    @SerialName("current_page")
    val currentPage: Int,
    @SerialName("page_count")
    val pageCount: Int,
    @SerialName("per_page")
    val perPage: Int,
    @SerialName("total_count")
    val totalCount: Int
) {
    fun toDomain(): PagingMetaInfo =
        PagingMetaInfo(
            currentPage = currentPage,
            pageCount = pageCount,
            perPage = perPage,
            totalCount = totalCount
        )
}
