package ru.briratec.superapp.domain.lightpsp.healthdiary

import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswersData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Поступающий параметр: данные об ответах в опроснике дневника здоровья пользователя
 * Возвращаемое значение: данные о статусе опроса домашнего пульта (true/false)
 */
interface SendLightPspSurveyHealthDiaryUserAnswersUseCase :
    CoroutineUseCase<LightPspSurveyAnswersData, LightPspStatusData>
