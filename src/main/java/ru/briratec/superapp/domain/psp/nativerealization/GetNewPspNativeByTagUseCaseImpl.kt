/*
 * Passes the tag string straight to LightPspDataSource.getLightPspByTag and returns that PspInfo
 * unchanged, adding no logic of its own.
 */
package ru.briratec.superapp.domain.psp.nativerealization

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.psp.model.PspInfo

class GetNewPspNativeByTagUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetNewPspNativeByTagUseCase {

    override suspend fun execute(param: String) : PspInfo {
        return dataSource.getLightPspByTag(param)
    }
}
