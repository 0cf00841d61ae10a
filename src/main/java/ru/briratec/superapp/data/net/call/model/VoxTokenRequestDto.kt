/*
 * Carries a login key, serialized as the JSON field login_key.
 */
package ru.briratec.superapp.data.net.call.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoxTokenRequestDto(
    @SerialName("login_key") val loginKey: String
)
