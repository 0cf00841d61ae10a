package ru.briratec.superapp.data.net.call.model

import kotlinx.serialization.Serializable

/**
 * Melbevex token response model; the property name must match the JSON key token.
 */
@Serializable
data class VoxTokenInfoDto(
    val token: String,
)
