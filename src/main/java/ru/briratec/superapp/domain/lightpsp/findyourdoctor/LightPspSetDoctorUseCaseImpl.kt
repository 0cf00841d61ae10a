/*
 * Implements the set-doctor contract by handing the whole Params object to the data source.
 */
package ru.briratec.superapp.domain.lightpsp.findyourdoctor

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource

class LightPspSetDoctorUseCaseImpl(
    private val dataSource: LightPspDataSource
) : LightPspSetDoctorUseCase {

    override suspend fun execute(param: LightPspSetDoctorUseCase.Params) {
        // Nothing is caught here, so any exception from setDoctor reaches the caller unchanged.
        dataSource.setDoctor(param)
    }
}
