/*
 * Declares a suspending use case that takes a string and yields a status.
 */
package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SendLightPspInfoBannerCloseUseCase : CoroutineUseCase<String, LightPspStatusData>
