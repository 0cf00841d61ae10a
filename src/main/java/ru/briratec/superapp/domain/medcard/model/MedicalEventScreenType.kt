/*
 * Lists the screens a medical event can open, chosen by MedicalEvent.getScreenType.
 */
package ru.briratec.superapp.domain.medcard.model

enum class MedicalEventScreenType {
    CONSULTATION_FUTURE_ONLINE,
    CONSULTATION_FUTURE_OFFLINE,
    CONSULTATION_PAST,
    RMS_CONSULTATION,
    LABORATORY_TEST_FUTURE,
    LABORATORY_TEST_PAST,
    DIAGNOSTIC,
}
