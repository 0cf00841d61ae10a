/*
 * Lists the kinds of medical event and gives each one a lowercase name for analytics.
 */
package ru.briratec.superapp.domain.medcard.model

enum class MedicalEventType {
    CONSULTATION,
    RMS_CONSULTATION,
    LABORATORY_TEST,
    DIAGNOSTIC;

    /**
     * Only DIAGNOSTIC reaches the else branch, and LABORATORY_TEST is reported as "analysis".
     */
    fun toAnalyticsName(): String = when (this) {
        CONSULTATION -> "consultation"
        RMS_CONSULTATION -> "rms_consultation"
        LABORATORY_TEST -> "analysis"
        else -> "diagnostic"
    }
}
