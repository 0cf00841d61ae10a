/*
 * Lists three consultation screen kinds that code can switch on.
 */
package ru.briratec.superapp.domain.psp.model

enum class ConsultationScreenType {
    SELECT_DOCTOR_SPECIALITY_ONLINE,
    CHOOSE_DOCTOR_ONLINE,
    MED_CARD
}
