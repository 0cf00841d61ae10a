/*
 * Answer validation kinds, written to a parcel by name after a presence flag.
 */
package ru.briratec.superapp.domain.lightpsp.model

enum class LightPspSurveyAnswerValidationType {
    FUTURE_DATE,
    PAST_DATE,
    UNKNOWN
}
