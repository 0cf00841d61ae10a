/*
 * Use case contract mapping an Int key to an appointment's AdditionalAppointmentData.
 */
package ru.briratec.superapp.domain.appointment

import ru.briratec.superapp.domain.appointment.model.AdditionalAppointmentData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetAppointmentAttributesDataUseCase :
    CoroutineUseCase<Int, AdditionalAppointmentData>
