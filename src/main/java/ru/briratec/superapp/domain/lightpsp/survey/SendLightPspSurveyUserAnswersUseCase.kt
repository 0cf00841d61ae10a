/*
 * Declares the suspending use case that submits a SendSurveyAnswersQuery and yields
 * LightPspStatusData.
 */
package ru.briratec.superapp.domain.lightpsp.survey

import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.lightpsp.model.SendSurveyAnswersQuery
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SendLightPspSurveyUserAnswersUseCase : CoroutineUseCase<SendSurveyAnswersQuery, LightPspStatusData>
