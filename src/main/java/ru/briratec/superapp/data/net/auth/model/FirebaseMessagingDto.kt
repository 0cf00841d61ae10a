/*
 * Serializable device payload mapped to snake_case keys; all three fields are non-null, so
 * decoding fails when any is missing or null.
 */
package ru.briratec.superapp.data.net.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FirebaseMessagingDto(
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("device_token")
    val deviceToken: String,
    @SerialName("device_user_agent")
    val deviceUserAgent: String,
)
