/*
 * Relays the string to the data source's banner-close call and returns its status unchanged.
 */
package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData

internal class SendLightPspInfoBannerCloseUseCaseImpl(
    private val dataSource: LightPspDataSource
) : SendLightPspInfoBannerCloseUseCase {

    /**
     * Any exception from the data source propagates uncaught.
     */
    override suspend fun execute(param: String): LightPspStatusData {
        return dataSource.sendLightPspInfoBannerClose(param)
    }
}
