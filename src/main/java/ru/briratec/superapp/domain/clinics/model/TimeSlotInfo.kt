/*
 * Holds a slot's id, time range, cost and clinic; it has the same fields as TimeSlotFullInfo, in a
 * different order and with different names.
 */
package ru.briratec.superapp.domain.clinics.model

import java.time.LocalDateTime

import ru.briratec.superapp.domain.common.model.Cost

data class TimeSlotInfo(
    val clinic: ClinicSlotInfo,
    val appointmentCost: Cost,
    val id: Int,
    val from: LocalDateTime,
    val to: LocalDateTime
)
