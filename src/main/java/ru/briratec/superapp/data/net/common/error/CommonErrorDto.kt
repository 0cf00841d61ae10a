package ru.briratec.superapp.data.net.common.error

import kotlinx.serialization.Serializable

/**
 * Common error information
 */
@Serializable
data class CommonErrorDto(
    val code: Int?
) : SuperIdErrorDto()
