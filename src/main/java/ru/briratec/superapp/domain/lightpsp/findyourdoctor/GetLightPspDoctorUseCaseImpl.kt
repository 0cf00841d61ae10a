/*
 * Implements that contract by passing the parameter straight to the data source's getDoctor call.
 */
package ru.briratec.superapp.domain.lightpsp.findyourdoctor

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource

class GetLightPspDoctorUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetLightPspDoctorUseCase {

    /**
     * The return type is inferred from getDoctor, so that call must keep returning a type
     * compatible with String?.
     */
    override suspend fun execute(param: String) = dataSource.getDoctor(param)
}
