package ru.briratec.superapp.domain.lightpsp.healthdiary

import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthDiaryStatusData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Поступающий параметр: id Домашнего пульта
 * Возвращаемое значение: данные о состоянии заполнения опросника дневника здоровья пользователя
 */
interface GetLightPspSurveyHealthDiaryFillingStatusUseCase :
    CoroutineUseCase<String, LightPspHealthDiaryStatusData>
