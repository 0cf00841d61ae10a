package ru.briratec.superapp.data.net.consultation.symptoms.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.consultation.symptoms.model.Symptom

@Serializable
data class SymptomDto(
    val id: Int,
    val name: String,
    val iconUrl: String? = null,
) {
    /**
     * iconUrl is passed on as image, and stays null when the JSON leaves it out.
     */
    fun toDomain(): Symptom = Symptom(
        id = id,
        name = name,
        image = iconUrl,
    )
}
