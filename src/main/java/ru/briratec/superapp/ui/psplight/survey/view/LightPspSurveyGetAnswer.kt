/*
 * Contract for survey input views: read the chosen answer, or prefill the view from an earlier
 * one.
 */
package ru.briratec.superapp.ui.psplight.survey.view

import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerUi

interface LightPspSurveyGetAnswer {
    fun getChosenAnswer(): LightPspSurveyAnswerUi?
    fun setPreviousAnswerData(previousAnswerUiData: LightPspSurveyAnswerUi)
}
