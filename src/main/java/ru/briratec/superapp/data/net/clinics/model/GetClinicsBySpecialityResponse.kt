/*
 * Serializable response wrapper whose items field holds a list of ClinicDetailsDto entries.
 */
package ru.briratec.superapp.data.net.clinics.model

import kotlinx.serialization.Serializable

@Serializable
data class GetClinicsBySpecialityResponse(
    val items: List<ClinicDetailsDto>,
)
