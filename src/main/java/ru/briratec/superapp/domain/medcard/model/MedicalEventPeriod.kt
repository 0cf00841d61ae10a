/*
 * Splits medical events into ones already past and ones still upcoming.
 */
package ru.briratec.superapp.domain.medcard.model

enum class MedicalEventPeriod {
    PAST,
    FUTURE,
}
