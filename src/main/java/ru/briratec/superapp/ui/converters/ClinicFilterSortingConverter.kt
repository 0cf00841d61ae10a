/*
 * Maps each doctor appointment sort option to its localized label from string resources.
 */
package ru.briratec.superapp.ui.converters

import android.content.Context
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentSort

/**
 * The when is an expression, so a new enum constant fails to compile until it gets a label here.
 */
fun DoctorAppointmentSort.getName(context: Context) = when (this) {
    DoctorAppointmentSort.APPOINTMENT_DATE -> context.getString(R.string.clinic_sort_by_date)
    DoctorAppointmentSort.APPOINTMENT_PRICE -> context.getString(R.string.clinic_sort_by_price)

}
