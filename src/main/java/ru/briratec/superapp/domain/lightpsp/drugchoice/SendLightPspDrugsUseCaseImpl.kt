/*
 * Submits a drugs query through the data source and returns its send result unchanged.
 */
package ru.briratec.superapp.domain.lightpsp.drugchoice

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspSendDrugsQuery
import ru.briratec.superapp.domain.lightpsp.model.LightPspSendDrugsResult

internal class SendLightPspDrugsUseCaseImpl(
    private val dataSource: LightPspDataSource
) : SendLightPspDrugsUseCase {

    /**
     * No checks happen here, so an empty drugIds list is forwarded as is.
     */
    override suspend fun execute(param: LightPspSendDrugsQuery): LightPspSendDrugsResult {
        return dataSource.sendDrugs(param)
    }
}
