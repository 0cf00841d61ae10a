/*
 * Wire shape of the symptoms response: a single list of symptom entries.
 */
package ru.briratec.superapp.data.net.consultation.symptoms.model

import kotlinx.serialization.Serializable

@Serializable
data class GetSymptomsResponseDto(
    val symptoms: List<SymptomDto>,
)
