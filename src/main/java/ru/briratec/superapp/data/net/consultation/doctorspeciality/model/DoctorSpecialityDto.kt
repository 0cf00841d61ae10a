/*
 * Holds a doctor speciality as received and turns it into the domain model.
 */
package ru.briratec.superapp.data.net.consultation.doctorspeciality.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality

@Serializable
data class DoctorSpecialityDto(
    val id: Int,
    val name: String,
    val imageUrl: String? = null,
) {
    /**
     * An absent imageUrl stays null in the result.
     */
    fun toDomain() = DoctorSpeciality(
        id = id,
        name = name,
        imageUrl = imageUrl,
    )
}
