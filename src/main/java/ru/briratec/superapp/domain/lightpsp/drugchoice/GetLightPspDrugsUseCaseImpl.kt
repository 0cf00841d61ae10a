/*
 * Delegates to the data source's getDrugs and returns its drug list without filtering.
 */
package ru.briratec.superapp.domain.lightpsp.drugchoice

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspDrug

internal class GetLightPspDrugsUseCaseImpl(
    private val dataSource: LightPspDataSource
) : GetLightPspDrugsUseCase {

    /**
     * An empty result or a failure passes straight through.
     */
    override suspend fun execute(param: String): List<LightPspDrug> {
        return dataSource.getDrugs(param)
    }
}
