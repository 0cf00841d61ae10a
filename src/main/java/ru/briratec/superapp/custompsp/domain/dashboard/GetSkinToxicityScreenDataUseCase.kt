/*
 * Contract that produces CustomPspScreenData for the skin toxicity screen, taking no input.
 */
package ru.briratec.superapp.custompsp.domain.dashboard

import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspScreenData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetSkinToxicityScreenDataUseCase : CoroutineUseCase<Unit, CustomPspScreenData>
