package ru.briratec.superapp.domain.clinics.model

import java.time.LocalDateTime

import ru.briratec.superapp.domain.common.model.Cost

/** Полная информация о слоте для создания записи */
data class TimeSlotFullInfo(
    val id: Int,
    val from: LocalDateTime,
    val to: LocalDateTime,
    val costOfAppointment: Cost,
    val clinicInfo: ClinicSlotInfo
)
