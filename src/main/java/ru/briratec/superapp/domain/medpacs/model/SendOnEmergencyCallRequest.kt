/*
 * Bundles a policyNumber with a medpackageId as one immutable request value.
 */
package ru.briratec.superapp.domain.medpacs.model

data class SendOnEmergencyCallRequest(
    val policyNumber: String,
    val medpackageId: String
)
