/*
 * Carries one flag: whether the therapist chat has new messages.
 */
package ru.briratec.superapp.ui.medpacs.model

class MedPackServices(
    val isTherapistHasNewMessages: Boolean,
)
