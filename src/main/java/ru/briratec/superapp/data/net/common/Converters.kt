/*
 * Maps domain enums for consultation type, gender and doctor sort order to the strings sent as API
 * parameters. Each when covers every listed constant, so adding an enum constant needs a new
 * branch here.
 */
package ru.briratec.superapp.data.net.common

import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentSort

fun ConsultationType.toData() = when (this) {
    ConsultationType.ONLINE -> ONLINE_PARAMETER_NAME
    ConsultationType.OFFLINE -> OFFLINE_PARAMETER_NAME
}

/**
 * Returns different strings than toData for the same type, so callers must pick the one their
 * endpoint expects.
 */
@Deprecated("Remove after remove php layer 01.01.2023", ReplaceWith("toData()"))
fun ConsultationType.toPhpData() = when (this) {
    ConsultationType.ONLINE -> "telemedicine"
    ConsultationType.OFFLINE -> "offline-appointment"
}

fun Gender.toApiParams() = when (this) {
    Gender.MALE -> MALE
    Gender.FEMALE -> FEMALE
}

fun DoctorAppointmentSort.toApiParams() = when (this) {
    DoctorAppointmentSort.APPOINTMENT_DATE -> SORT_DATE
    DoctorAppointmentSort.APPOINTMENT_PRICE -> SORT_PRICE
}

private const val ONLINE_PARAMETER_NAME = "teleconsultation"
private const val OFFLINE_PARAMETER_NAME = "personalVisit"

private const val MALE = "male"
private const val FEMALE = "female"

/**
 * Sort keys are dotted field paths into the doctor's nearest schedule item.
 */
private const val SORT_DATE = "nearestScheduleItem.time.from"
private const val SORT_PRICE = "nearestScheduleItem.cost.amount"
