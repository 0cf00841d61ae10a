package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

/**
 * Both true and false are sent as the "hidden" key; it has no default.
 */
@Serializable
data class ReferralVisibilityRequestDto(
    val hidden: Boolean,
)
