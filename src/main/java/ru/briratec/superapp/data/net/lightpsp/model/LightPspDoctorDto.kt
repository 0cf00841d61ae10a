/*
 * Decodes one doctor record and copies its fields unchanged into the domain LightPspDoctor.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.model.LightPspDoctor

@Serializable
data class LightPspDoctorDto(
    val id: Long,
    val externalId: String? = null,
    val fio: String,
    val location: String? = null,
) {
    fun toDomain() = LightPspDoctor(
        id = id,
        externalId = externalId,
        fio = fio,
        location = location,
    )
}
