/*
 * Serializable minimal clinic identity holding an id, a name and coordinates.
 */
package ru.briratec.superapp.domain.clinics.model

import java.io.Serializable

import ru.briratec.superapp.domain.common.model.Coordinates

data class ClinicInfo(
    val id: Int,
    val name: String,
    val coords: Coordinates
) : Serializable
