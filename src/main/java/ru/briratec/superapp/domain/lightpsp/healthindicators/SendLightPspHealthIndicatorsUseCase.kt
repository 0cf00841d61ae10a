package ru.briratec.superapp.domain.lightpsp.healthindicators

import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Отправка медицинских показателей пользователя
 */
interface SendLightPspHealthIndicatorsUseCase : CoroutineUseCase<LightPspHealthIndicatorsData, Boolean>
