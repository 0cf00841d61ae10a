/*
 * Declares the suspending use case that turns a GetSurveyQuery into LightPspSurveyQuestionsData.
 */
package ru.briratec.superapp.domain.lightpsp.survey

import ru.briratec.superapp.domain.lightpsp.model.GetSurveyQuery
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestionsData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetLightPspSurveyQuestionsUseCase : CoroutineUseCase<GetSurveyQuery, LightPspSurveyQuestionsData>
