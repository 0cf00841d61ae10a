package ru.briratec.superapp.domain.lightpsp.mylocation

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocationGeneral

/**
 * Получение информации о местах расположения
 */
interface LightPspGetMyLocationUseCase : CoroutineUseCase<LightPspMyLocationRequestParams, LightPspMyLocationGeneral>
