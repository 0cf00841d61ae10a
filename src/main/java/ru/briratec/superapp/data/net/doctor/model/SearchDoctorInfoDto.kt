/*
 * Serializable page of DoctorInfoDto items with its page number, page count, page size and overall
 * total.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchDoctorInfoDto (
    val items: List<DoctorInfoDto>,
    val pageNumber: Int,
    val pagesTotal: Int,
    val perPage: Int,
    val total: Int
)
