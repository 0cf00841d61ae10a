/*
 * Returns the list from LightPspDataSource.getLightPspPrograms unchanged. The Unit parameter
 * carries nothing, and this class does no filtering or caching.
 */
package ru.briratec.superapp.domain.psp.nativerealization

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.psp.model.PspInfo

class GetNewPspNativeListUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetNewPspNativeListUseCase {

    override suspend fun execute(param: Unit): List<PspInfo> {
        return dataSource.getLightPspPrograms()
    }
}
