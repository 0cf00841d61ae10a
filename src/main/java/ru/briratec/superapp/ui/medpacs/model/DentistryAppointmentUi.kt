/*
 * Plain UI model of a dentistry appointment, with every field held as a string.
 */
package ru.briratec.superapp.ui.medpacs.model

data class DentistryAppointmentUi(
    val date: String,
    val reason: String,
    val address: String,
    val policyNumber: String
)
