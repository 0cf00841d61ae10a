/*
 * Serializable payload that pairs a cancel reason type string with a comment string; neither field
 * has a default, so both are required.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

@Serializable
data class CancelRequestDto(
    val cancelReasonType: String,
    val comment: String
)
