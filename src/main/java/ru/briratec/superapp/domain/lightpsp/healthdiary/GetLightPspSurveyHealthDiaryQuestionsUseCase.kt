package ru.briratec.superapp.domain.lightpsp.healthdiary

import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestionsData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Поступающий параметр: id Домашнего пульта
 * Возвращаемое значение: данные вопросов для опросника дневника здоровья пользователя
 */
interface GetLightPspSurveyHealthDiaryQuestionsUseCase :
    CoroutineUseCase<String, LightPspSurveyQuestionsData>
