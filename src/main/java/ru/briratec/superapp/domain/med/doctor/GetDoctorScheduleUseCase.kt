/*
 * Declares a coroutine use case that takes doctor schedule request parameters and returns a list
 * of DateSlotInfo entries.
 */
package ru.briratec.superapp.domain.med.doctor

import ru.briratec.superapp.domain.clinics.model.DateSlotInfo
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetDoctorScheduleUseCase :
    CoroutineUseCase<DoctorScheduleRequestParams, List<DateSlotInfo>>
