/*
 * Bundles survey answers with the SurveyType they belong to, both required.
 */
package ru.briratec.superapp.domain.lightpsp.model

import ru.briratec.superapp.ui.psplight.survey.model.SurveyType

data class SendSurveyAnswersQuery(
    val answers: LightPspSurveyAnswersData,
    val surveyType: SurveyType,
)
