/*
 * Pairs an optional section title with an optional list of consultation entries; both may be null.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class MyConsultationsInfo(
    val sectionTitle: String?,
    val consultationsInfo: List<LightPspMyConsultationsInfo>?,
)
