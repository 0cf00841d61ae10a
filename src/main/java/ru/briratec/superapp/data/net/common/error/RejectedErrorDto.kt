/*
 * Serializable SuperIdErrorDto subtype with an optional authenticator and two retry fields, one a
 * string and one an integer.
 */
package ru.briratec.superapp.data.net.common.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The retry fields have no defaults, so under default Json settings their keys must appear, even
 * if only as null.
 */
@Serializable
internal data class RejectedErrorDto(
    val authenticator: String? = null,
    @SerialName("retry_time")
    val retryTime: String?,
    @SerialName("retry_time:duration")
    val retryTimeDuration: Int?,
) : SuperIdErrorDto()
