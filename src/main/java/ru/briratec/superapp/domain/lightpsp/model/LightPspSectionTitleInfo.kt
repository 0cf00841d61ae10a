/*
 * Holds one section title, which is nullable.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspSectionTitleInfo(
    val sectionTitle: String?
)
