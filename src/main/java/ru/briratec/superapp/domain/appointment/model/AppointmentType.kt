/*
 * Enumerates four appointment types, including PSP and an UNKNOWN value.
 */
package ru.briratec.superapp.domain.appointment.model

enum class AppointmentType {
    PERSONAL_VISIT, TELECONSULTATION, PSP, UNKNOWN
}
