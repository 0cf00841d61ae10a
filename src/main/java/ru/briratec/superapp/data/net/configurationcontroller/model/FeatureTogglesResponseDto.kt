package ru.briratec.superapp.data.net.configurationcontroller.model

import kotlinx.serialization.Serializable

/**
 * Codes of the features switched on for this user; a code not listed is off.
 */
@Serializable
data class FeatureTogglesResponseDto(
    val features: List<String>,
)
