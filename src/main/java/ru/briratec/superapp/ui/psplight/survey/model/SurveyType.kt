/*
 * Lists the two survey kinds: onboarding and health diary.
 */
package ru.briratec.superapp.ui.psplight.survey.model

enum class SurveyType {
    ONBOARDING_SURVEY, HEALTH_DIARY_SURVEY
}
