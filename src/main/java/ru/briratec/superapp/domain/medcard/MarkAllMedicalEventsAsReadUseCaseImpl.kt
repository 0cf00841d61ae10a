/*
 * Forwards the call to markAllMedicalEventsAsRead on the data source and ignores the Unit
 * parameter.
 */
package ru.briratec.superapp.domain.medcard

class MarkAllMedicalEventsAsReadUseCaseImpl(
    private val medicalEventDataSource: MedicalEventDataSource
) : MarkAllMedicalEventsAsReadUseCase {

    override suspend fun execute(param: Unit) {
        medicalEventDataSource.markAllMedicalEventsAsRead()
    }
}
