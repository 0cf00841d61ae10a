/*
 * Full clinic description from the clinics data source. Unlike the card, its phones are plain
 * strings, and metro may be null.
 */
package ru.briratec.superapp.domain.clinics.model

import ru.briratec.superapp.domain.common.model.Coordinates
import ru.briratec.superapp.domain.common.model.MetroInfo
import ru.briratec.superapp.domain.common.model.WorkHours

data class ClinicFullDescription(
    val id: Int,
    val name: String,
    val address: String,
    val phones: List<String>,
    val workHours: List<WorkHours>,
    val coords: Coordinates,
    val metro: MetroInfo?
)
