/*
 * Chat kinds, with two derived checks that separate live consultations from completed ones.
 */
package ru.briratec.superapp.domain.chat.model

enum class ChatType {
    ONLINE_CONSULTATION,
    ONLINE_CONSULTATION_COMPLETED,
    MED_PACKAGE_MEDICAL_CONCIERGE,
    MED_PACKAGE_MEDICAL_CONCIERGE_FOR_DOCTOR_APPOINTMENT,
    MED_PACKAGE_MEDICAL_CONCIERGE_FOR_DOCTOR_APPOINTMENT_DENTISTRY,
    MED_PACKAGE_MEDICAL_CONCIERGE_FOR_REFERRAL_APPOINTMENT,
    MED_PACKAGE_MEDICAL_CONCIERGE_FOR_APPOINTMENT_CANCEL,
    MED_PACKAGE_THERAPIST,
    WITH_MED_PACKAGE_PEDIATRIST,
    LIGHT_PSP,
    UNKNOWN;

    /**
     * UNKNOWN also counts as completed, so an unrecognized type reads as finished here.
     */
    val isConsultationCompleted: Boolean
        get() = this == ONLINE_CONSULTATION_COMPLETED || this == UNKNOWN

    /**
     * Only ONLINE_CONSULTATION is online, and ONLINE_CONSULTATION_COMPLETED and UNKNOWN are not.
     */
    val isOnline: Boolean
        get() = this == ONLINE_CONSULTATION
}
