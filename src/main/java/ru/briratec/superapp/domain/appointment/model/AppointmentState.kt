/*
 * Lists appointment states; only FAILED and CANCELED count as negative.
 */
package ru.briratec.superapp.domain.appointment.model

enum class AppointmentState {
    NEW, CONFIRMED, VISITED, CANCELED, COMPLETED, FAILED, ELSE;

    fun isNegativeState() =
        listOf(FAILED, CANCELED).contains(this)
}
