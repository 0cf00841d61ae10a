/*
 * Fulfils the location request by handing the parameters, untouched, to the injected data source.
 */
package ru.briratec.superapp.domain.lightpsp.mylocation

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocationGeneral

class LightPspGetMyLocationUseCaseImpl(
    private val dataSource: LightPspDataSource
) : LightPspGetMyLocationUseCase {
    override suspend fun execute(param: LightPspMyLocationRequestParams): LightPspMyLocationGeneral {
        // Any exception from the data source reaches the caller uncaught.
        return dataSource.getMyLocations(param)
    }
}
