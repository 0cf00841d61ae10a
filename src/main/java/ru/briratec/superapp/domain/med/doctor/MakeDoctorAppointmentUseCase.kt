package ru.briratec.superapp.domain.med.doctor

import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.appointment.model.InvoiceSlot
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Books the given invoice slot and returns the created appointment.
 */
interface MakeDoctorAppointmentUseCase : CoroutineUseCase<InvoiceSlot, Appointment>
