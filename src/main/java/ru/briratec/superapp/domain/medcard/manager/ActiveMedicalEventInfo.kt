/*
 * Pairs the first active medical event with the total count.
 */
package ru.briratec.superapp.domain.medcard.manager

import ru.briratec.superapp.domain.medcard.model.MedicalEvent

data class ActiveMedicalEventInfo(
    val firstMedicalEvent: MedicalEvent?,
    val count: Int
)
