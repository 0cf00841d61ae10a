/*
 * Groups an optional section title with nullable drug info and doctor text.
 */
package ru.briratec.superapp.domain.lightpsp.drugchoice.model

data class DoctorAndDrugs(
    val sectionTitle: String? = null,
    val drugsInfo: DrugInfo?,
    val doctorInfo: String?,
)
