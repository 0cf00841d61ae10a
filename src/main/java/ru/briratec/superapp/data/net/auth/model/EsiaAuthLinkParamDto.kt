/*
 * Serializable holder of authorization-link parameters whose @SerialName annotations map
 * snake_case keys such as client_id to camelCase properties; every field is nullable, so a JSON
 * null for any key decodes without error.
 */
package ru.briratec.superapp.data.net.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EsiaAuthLinkParamDto(
    @SerialName("access_type")
    val accessType: String?,
    @SerialName("client_id")
    val clientId: String?,
    @SerialName("client_secret")
    val clientSecret: String?,
    @SerialName("redirect_uri")
    val redirectUri: String?,
    @SerialName("response_type")
    val responseType: String?,
    val scope: String?,
    val state: String?,
    val timestamp: String?,
)
