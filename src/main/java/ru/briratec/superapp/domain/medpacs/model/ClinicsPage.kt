/*
 * Holds one page of clinics with its paging counters, readable and writable through
 * kotlinx.serialization.
 */
package ru.briratec.superapp.domain.medpacs.model

import kotlinx.serialization.Serializable

@Serializable
/**
 * Страница списка клиник.
 */
data class ClinicsPage(
    val items: List<Clinic>,
    val pageNumber: Int,
    val pagesTotal: Int,
    val perPage: Int,
    val total: Int
)
