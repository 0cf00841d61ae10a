/*
 * Lists the action types a MedPackActions entry can carry; as an enum, the set is fixed at compile
 * time, with UNKNOWN among them.
 */
package ru.briratec.superapp.domain.medcard.model

enum class MedPackActionType {
    TELECONSULTATION,
    CASE_ANALYSIS,
    MED_CONCIERGE,
    PERSONAL_VISIT,
    ON_CALL_DOCTOR,
    ON_CALL_PEDIATRIST,
    DRUGS_INSURANCE,
    CANCER_INSURANCE,
    RESEARCH,
    ANALYSIS,
    STOMATOLOGY,
    PLANNED_HOSPITALIZATION,
    EMERGENCY_HOSPITALIZATION,
    UNKNOWN
}
