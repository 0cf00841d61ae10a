/*
 * Declares a suspending use case that maps a string to a drug list.
 */
package ru.briratec.superapp.domain.lightpsp.drugchoice

import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspDrug
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetLightPspDrugsUseCase : CoroutineUseCase<String, List<LightPspDrug>>
