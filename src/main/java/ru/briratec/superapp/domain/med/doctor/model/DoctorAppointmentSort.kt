/*
 * Sort options for doctor appointments, with date order as the default.
 */
package ru.briratec.superapp.domain.med.doctor.model

enum class DoctorAppointmentSort {

    APPOINTMENT_DATE,
    APPOINTMENT_PRICE;

    companion object {
        val default = APPOINTMENT_DATE
    }
}
