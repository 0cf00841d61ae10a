/*
 * Use case contract that maps an Int to an event's appointment info.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.medcard.model.EventAppointmentInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetEventAppointmentInfoUseCase : CoroutineUseCase<Int, EventAppointmentInfo>
