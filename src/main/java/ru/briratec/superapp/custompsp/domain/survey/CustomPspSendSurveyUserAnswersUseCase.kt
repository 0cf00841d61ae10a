/*
 * Declares a suspend use case that submits a completed set of onboarding survey answers and
 * returns nothing.
 */
package ru.briratec.superapp.custompsp.domain.survey

import ru.briratec.superapp.custompsp.domain.survey.model.CustomPspOnboardingSurveyAnswersData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface CustomPspSendSurveyUserAnswersUseCase :
    CoroutineUseCase<CustomPspOnboardingSurveyAnswersData, Unit>
