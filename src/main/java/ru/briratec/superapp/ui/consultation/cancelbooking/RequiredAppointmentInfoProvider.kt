/*
 * Reads the AppointmentInfo stored under key in the fragment's arguments. It throws if there are
 * no arguments, or if the value is missing or of another type.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking

import androidx.fragment.app.Fragment

import ru.briratec.superapp.domain.appointment.model.AppointmentInfo

internal class RequiredAppointmentInfoProvider(private val fragment: Fragment,
                                               private val key: String) : () -> AppointmentInfo {

    override fun invoke(): AppointmentInfo = fragment.requireArguments().get(key) as AppointmentInfo
}
