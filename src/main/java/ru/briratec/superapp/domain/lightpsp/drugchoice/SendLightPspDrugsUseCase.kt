/*
 * Declares a suspending use case that sends a drugs query and returns a send result.
 */
package ru.briratec.superapp.domain.lightpsp.drugchoice

import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspSendDrugsQuery
import ru.briratec.superapp.domain.lightpsp.model.LightPspSendDrugsResult
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SendLightPspDrugsUseCase : CoroutineUseCase<LightPspSendDrugsQuery, LightPspSendDrugsResult>
