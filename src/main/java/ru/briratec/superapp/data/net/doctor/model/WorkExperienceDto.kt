package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.WorkExperience

/**
 * workPlaces has no default, so JSON without it fails to decode; missing achievements becomes
 * null.
 */
@Serializable
data class WorkExperienceDto(
    val achievements: String? = null, // Достижения
    val workPlaces: List<WorkPlaceDto>,
) {
    /**
     * Places convert in order; an empty list stays empty.
     */
    fun toDomain(): WorkExperience {
        return WorkExperience(
            achievements = achievements,
            workPlaces = workPlaces.map { it.toDomain() }
        )
    }
}
