/*
 * Serializable error payload with a numeric code, a message text and a name.
 */
package ru.briratec.superapp.data.net.common.error

import kotlinx.serialization.Serializable

@Serializable
data class ErrorDto(
    val code: Int,
    val message: String,
    val name: String
)
