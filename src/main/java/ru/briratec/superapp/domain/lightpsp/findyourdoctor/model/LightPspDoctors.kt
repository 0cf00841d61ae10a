/*
 * One page of doctors with its paging counters, as produced by the data source's getDoctors.
 */
package ru.briratec.superapp.domain.lightpsp.findyourdoctor.model

data class LightPspDoctors(
    val items: List<LightPspDoctor>,
    val pageNumber: Int,
    val perPage: Int,
    val pagesTotal: Int,
    val total: Int
)
