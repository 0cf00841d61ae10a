/*
 * Gets appointment attributes by passing the Int parameter unchanged to a MedInfoDataSource and
 * returning its result as is, with no mapping or caching.
 */
package ru.briratec.superapp.domain.appointment

import ru.briratec.superapp.domain.appointment.model.AdditionalAppointmentData
import ru.briratec.superapp.domain.consultation.MedInfoDataSource

class GetAppointmentAttributesDataUseCaseImpl(
    private val doctorDataSource: MedInfoDataSource,
) : GetAppointmentAttributesDataUseCase {
    override suspend fun execute(param: Int): AdditionalAppointmentData {
        return doctorDataSource.getAppointmentAttributesData(param)
    }
}
