package ru.briratec.superapp.domain.appointment.model

import java.io.Serializable

/**
 * Дополнительные данные, относящиеся к записи на приём к специалисту
 *
 * @property appointmentType тип консультации
 * @property pspTag PSP тэг
 */
data class AdditionalAppointmentData(
    val appointmentType: AppointmentType,
    val pspTag: String?
) : Serializable
