/*
 * Serializable record of one filter item holding three strings: type, value and name.
 */
package ru.briratec.superapp.data.net.medcard.model

import kotlinx.serialization.Serializable

@Serializable
public data class FilterItemDto(
    val type: String,
    val value: String,
    val name: String,
)
