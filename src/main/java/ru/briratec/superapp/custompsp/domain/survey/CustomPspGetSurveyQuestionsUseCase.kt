/*
 * Declares a suspend use case that loads the onboarding survey with its version, first question
 * and question list.
 */
package ru.briratec.superapp.custompsp.domain.survey

import ru.briratec.superapp.custompsp.domain.survey.model.CustomPspOnboardingSurveyQuestionsData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface CustomPspGetSurveyQuestionsUseCase : CoroutineUseCase<Unit, CustomPspOnboardingSurveyQuestionsData>
