/*
 * Groups the consultation type, clinic, cost and time of one nearest schedule entry into a value
 * with read-only properties.
 */
package ru.briratec.superapp.domain.med.doctor.model

import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.common.model.Cost

data class NearestScheduleItem(
    val consultationType: ConsultationType,
    val clinic: ShortClinicInfo,
    val cost: Cost,
    val time: Time
)
