/*
 * Looks up appointment info by passing the Int parameter unchanged to the medical event data
 * source and returning its result.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.medcard.model.EventAppointmentInfo

class GetEventAppointmentInfoUseCaseImpl(
  private val medicalEventDataSource: MedicalEventDataSource
) : GetEventAppointmentInfoUseCase {

  override suspend fun execute(param: Int): EventAppointmentInfo {
    return medicalEventDataSource.getEventAppointmentInfo(param)
  }
}
