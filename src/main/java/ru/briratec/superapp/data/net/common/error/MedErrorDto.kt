/*
 * Serializable error payload with a status, a title, message lists keyed by string, and a stack
 * trace text.
 */
package ru.briratec.superapp.data.net.common.error

import kotlinx.serialization.Serializable

@Serializable
data class MedErrorDto(
    val status: Int,
    val title: String,
    val errors: Map<String, List<String>>,
    val stackTrace: String
)
