/*
 * Answer kinds. Parcels store them by constant name, so renaming a constant breaks reading.
 */
package ru.briratec.superapp.domain.lightpsp.model

enum class LightPspSurveyAnswerType {
    TEXT,
    IMAGE,
    DATE_INPUT,
    TIME_INPUT,
    TEXT_INPUT,
    NUMERIC,
    UNKNOWN;
}
