/*
 * Holds one page of City items together with its page number, page count, per-page size and total
 * count.
 */
package ru.briratec.superapp.domain.medpacs.model

import kotlinx.serialization.Serializable

@Serializable
data class CitiesPage(
    val items: List<City>,
    val pageNumber: Int,
    val pagesTotal: Int,
    val perPage: Int,
    val total: Int
)
