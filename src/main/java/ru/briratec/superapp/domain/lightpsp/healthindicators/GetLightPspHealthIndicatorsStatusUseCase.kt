package ru.briratec.superapp.domain.lightpsp.healthindicators

import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsStatusData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Возвращает текущий статус медицинских показателей пользователя
 */
interface GetLightPspHealthIndicatorsStatusUseCase :
    CoroutineUseCase<Unit, LightPspHealthIndicatorsStatusData>
