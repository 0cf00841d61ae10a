/*
 * Decodes a speciality's id and name, both required since neither has a default, and copies them
 * unchanged into DoctorShortSpeciality.
 */
package ru.briratec.superapp.data.net.doctor.model.php_medcard

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.DoctorShortSpeciality

@Serializable
data class DoctorShortSpecialityDto(
    val id: Int,
    val name: String
) {
    fun toDomain() = DoctorShortSpeciality(
        id = id,
        name = name,
    )
}
