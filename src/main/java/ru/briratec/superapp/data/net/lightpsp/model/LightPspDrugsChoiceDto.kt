/*
 * Serializable payload carrying a list of drug strings, with no domain mapping.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable

@Serializable
data class LightPspDrugsChoiceDto(
    val drugs: List<String>,
)
