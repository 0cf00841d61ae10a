package ru.briratec.superapp.domain.lightpsp.recommendations

import ru.briratec.superapp.domain.lightpsp.model.LightPspRecommendationsData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Получение рекомендаций по оборудованию
 */
interface GetLightPspRecommendationsDataUseCase :
    CoroutineUseCase<String, LightPspRecommendationsData>
