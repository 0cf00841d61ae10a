package ru.briratec.superapp.domain.psp.model

/**
 * PspInfo parcels this by name, so constants must keep their names.
 */
enum class PspStatus {
    COMING_SOON,
    ACTIVE,
    SURVEY,
    DASHBOARD,

    // Выбор леч врача и выбор лечебной схемы
    CHOICE_DOCTOR,
    CHOICE_TREATMENT_SCHEME,
    ONBOARDING,
    ONBOARDING_REPEAT,
    DIAGNOSTIC_TEST,

    SURVEY_FEATURES,

    PSP_DASHBOARD,

    PSP_DRUG_SELECT,

    ELSE
}
