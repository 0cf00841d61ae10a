/*
 * Holds an optional section title and a nullable list of drugs.
 */
package ru.briratec.superapp.domain.lightpsp.drugchoice.model

data class DrugInfo(
    val sectionTitle: String? = null,
    val drugs: List<LightPspDrug>?
)
