/*
 * Returns the PspStatus from the data source's program-status call, unchanged.
 */
package ru.briratec.superapp.custompsp.domain.pspstatus

import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource
import ru.briratec.superapp.domain.psp.model.PspStatus

class GetSkinToxicityStatusUseCaseImpl(private val pspDataSource: SkinToxicityPspDataSource): GetSkinToxicityStatusUseCase {

    /**
     * Each call asks the data source again, because nothing is cached here.
     */
    override suspend fun execute(param: Unit): PspStatus = pspDataSource.getProgramStatus()
}
