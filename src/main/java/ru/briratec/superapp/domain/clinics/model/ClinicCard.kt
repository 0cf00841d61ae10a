/*
 * Holds a clinic's display data: its id, name, address, phone entries, work hours, map
 * coordinates, and metro info, which may be null.
 */
package ru.briratec.superapp.domain.clinics.model

import ru.briratec.superapp.domain.common.model.Coordinates
import ru.briratec.superapp.domain.common.model.MetroInfo
import ru.briratec.superapp.domain.common.model.Phone
import ru.briratec.superapp.domain.common.model.WorkHours

data class ClinicCard(
    val id: Int,
    val name: String,
    val address: String,
    val phones: List<Phone>,
    val workHours: List<WorkHours>,
    val coords: Coordinates,
    val metro: MetroInfo?
)
