/*
 * Serializable speciality record whose companion builds an all-specialities entry with id
 * ALL_SPECIALITIES_ID (-1) and a null image URL.
 */
package ru.briratec.superapp.domain.consultation.doctorspeciality.model

import java.io.Serializable

data class DoctorSpeciality(
    val id: Int,
    val name: String,
    val imageUrl: String?,
) : Serializable {

    companion object {
        const val ALL_SPECIALITIES_ID = -1

        fun all() = DoctorSpeciality(
            id = ALL_SPECIALITIES_ID,
            name = "",
            imageUrl = null,
        )
    }
}
