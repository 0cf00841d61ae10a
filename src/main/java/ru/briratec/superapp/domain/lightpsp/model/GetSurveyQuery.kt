/*
 * Pairs a pspId string with a SurveyType as one query value.
 */
package ru.briratec.superapp.domain.lightpsp.model

import ru.briratec.superapp.ui.psplight.survey.model.SurveyType

data class GetSurveyQuery(
    val pspId: String,
    val surveyType: SurveyType,
)
