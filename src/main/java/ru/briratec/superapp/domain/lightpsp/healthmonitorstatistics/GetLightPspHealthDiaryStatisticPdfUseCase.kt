package ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Возвращает Pdf отчет статистики ответов в опроснике дневника здоровья пользователя
 */
interface GetLightPspHealthDiaryStatisticPdfUseCase :
    CoroutineUseCase<LightPspHealthMonitorStatisticPdfData, String>
