package ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Возвращает Pdf отчет статистики результатов медицинских показателей пользователя
 */
interface GetLightPspHealthIndicatorsStatisticPdfUseCase :
    CoroutineUseCase<String, String>
