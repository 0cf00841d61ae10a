/*
 * Question kinds. LightPspSurveyQuestion writes them to a parcel by constant name.
 */
package ru.briratec.superapp.domain.lightpsp.model

enum class LightPspSurveyQuestionType {
    READONLY,
    SINGLE_CHOICE,
    MULTIPLE_CHOICE,
    MANUAL_ENTRY,
    UNKNOWN;
}
