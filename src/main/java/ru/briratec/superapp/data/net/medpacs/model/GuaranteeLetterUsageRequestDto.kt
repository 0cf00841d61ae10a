/*
 * Serializable request body holding a single boolean flag named use.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

@Serializable
data class GuaranteeLetterUsageRequestDto(
    val use: Boolean,
)
