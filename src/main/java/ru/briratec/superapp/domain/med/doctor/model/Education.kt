/*
 * Holds one education entry: a name with start and end dates.
 */
package ru.briratec.superapp.domain.med.doctor.model

import ru.briratec.superapp.ui.utils.UtcDate

data class Education(
    val name: String,
    val dateStart: UtcDate,
    val dateEnd: UtcDate
)
