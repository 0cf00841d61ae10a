/*
 * Plain list holder; it is not a data class, so equality is by identity.
 */
package ru.briratec.superapp.domain.medcard.model

class ActiveMedicalEvents(
    val medicalEvents: List<MedicalEvent>,
)
