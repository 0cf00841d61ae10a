/*
 * Declares a coroutine use case that takes schedule-by-date request parameters and returns a list
 * of TimeSlotInfo slots.
 */
package ru.briratec.superapp.domain.med.doctor

import ru.briratec.superapp.domain.clinics.model.TimeSlotInfo
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleByDateRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetDoctorScheduleByDateUseCase :
    CoroutineUseCase<DoctorScheduleByDateRequestParams, List<TimeSlotInfo>>
