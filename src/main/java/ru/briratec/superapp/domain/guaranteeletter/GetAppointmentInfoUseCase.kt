/*
 * Contract for looking up appointment details from a referral number and policy number.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.AppointmentInfo

interface GetAppointmentInfoUseCase : CoroutineUseCase<AppointmentInfoQuery, AppointmentInfo>
