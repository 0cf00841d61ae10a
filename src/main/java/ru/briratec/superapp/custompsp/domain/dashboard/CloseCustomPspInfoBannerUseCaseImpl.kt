/*
 * Closes an info banner by forwarding the id unchanged to the data source and returning its Unit
 * result.
 */
package ru.briratec.superapp.custompsp.domain.dashboard

import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource

class CloseCustomPspInfoBannerUseCaseImpl(
    private val pspDataSource: SkinToxicityPspDataSource
): CloseCustomPspInfoBannerUseCase {

    override suspend fun execute(param: Long) = pspDataSource.closeInfoBanner(param)
}
