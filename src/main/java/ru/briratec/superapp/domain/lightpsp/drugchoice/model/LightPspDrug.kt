/*
 * Describes one drug with an id, a title and a selection flag.
 */
package ru.briratec.superapp.domain.lightpsp.drugchoice.model

data class LightPspDrug(
    val drugId: String,
    val drugTitle: String,
    val isSelected: Boolean
)
