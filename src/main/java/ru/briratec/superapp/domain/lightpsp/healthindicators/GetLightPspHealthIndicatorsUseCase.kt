package ru.briratec.superapp.domain.lightpsp.healthindicators

import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Возвращает медицинские показатели пользователя
 */
interface GetLightPspHealthIndicatorsUseCase :
    CoroutineUseCase<Unit, LightPspHealthIndicatorsData>
