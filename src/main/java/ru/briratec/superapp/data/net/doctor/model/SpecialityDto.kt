/*
 * Holds a doctor speciality as serialized data and converts it to the domain speciality type.
 */
package ru.briratec.superapp.data.net.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.DoctorShortSpeciality

@Serializable
data class SpecialityDto(

    val code: String,
    val iconUrl: String? = null,
    val id: Int,
    val name: String,
    val order: Int

) {
    /**
     * Keeps only id and name, so code, iconUrl and order are dropped.
     */
    fun toDomain(): DoctorShortSpeciality {
        return DoctorShortSpeciality(
            id = id,
            name = name
        )
    }
}
