/*
 * Passes the id string straight to LightPspDataSource.getLightPspProgramById and returns that
 * PspInfo unchanged, adding no logic of its own.
 */
package ru.briratec.superapp.domain.psp.nativerealization

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.psp.model.PspInfo

class GetNewPspNativeByIdUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetNewPspNativeByIdUseCase {

    override suspend fun execute(param: String) : PspInfo {
        return dataSource.getLightPspProgramById(param)
    }
}
