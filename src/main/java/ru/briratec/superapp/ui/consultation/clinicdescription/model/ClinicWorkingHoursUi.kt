/*
 * Working-hour rows plus the phone number passed to the call callback.
 */
package ru.briratec.superapp.ui.consultation.clinicdescription.model

data class ClinicWorkingHoursUi(
    val workingHours: List<WorkingHourUi>,
    val clinicPhoneNumber: String
)
