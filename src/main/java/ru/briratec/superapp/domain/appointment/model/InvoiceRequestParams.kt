/*
 * A kotlinx-serializable wrapper whose single field, appointmentId, is its only encoded key.
 */
package ru.briratec.superapp.domain.appointment.model

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceRequestParams(
    val appointmentId: Int
)
