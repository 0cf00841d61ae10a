/*
 * Returns the list from SkinToxicityPspDataSource.getCustomPspPrograms unchanged. The Unit
 * parameter carries nothing, and this class does no filtering or caching.
 */
package ru.briratec.superapp.domain.psp.nativerealization

import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource
import ru.briratec.superapp.domain.psp.model.PspInfo

class GetPspNativeListUseCaseImpl(
    private val dataSource: SkinToxicityPspDataSource
) : GetCustomPspProgramsUseCase {

    override suspend fun execute(param: Unit): List<PspInfo> {
        return dataSource.getCustomPspPrograms()
    }
}
