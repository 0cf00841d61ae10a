package ru.briratec.superapp.data.net.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property type login type, "phone" by default
 * @property phone phone number of the user
 * @property deviceToken push token of the device
 * @property deviceId id of the app installation
 * @property userAgent device and app description
 */
@Serializable
data class LoginPhoneRequestDto(
    val type: String = "phone",
    val phone: String,
    @SerialName("device_token")
    val deviceToken: String,
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("device_user_agent")
    val userAgent: String,
)
