package ru.briratec.superapp.domain.guaranteeletter

/**
 * Plain strings with no format check here, so callers validate both fields.
 */
class AppointmentInfoQuery(
    val referralId: String, // номер направления/талона
    val policyNumber: String, // серия и номер полиса
)
