/*
 * Passes the event id to setMedicalEventAsViewed on the data source and returns nothing; the id is
 * not checked here.
 */
package ru.briratec.superapp.domain.medcard

class SetMedicalEventAsViewedUseCaseImpl(
    private val medicalEventDataSource: MedicalEventDataSource
) : SetMedicalEventAsViewedUseCase {

    override suspend fun execute(param: Int) {
        medicalEventDataSource.setMedicalEventAsViewed(param)
    }
}
