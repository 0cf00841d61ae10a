/*
 * Holds profile fields decoded from a serialized auth result, where every field is nullable.
 */
package ru.briratec.superapp.domain.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys given_name, middle_name and second_name map to camelCase properties, and the other keys
 * match the property names.
 */
@Serializable
data class EsiaAuthResult(
    val birthday: String?,
    val gender: String?,
    @SerialName("given_name")
    val givenName: String?,
    @SerialName("middle_name")
    val middleName: String?,
    @SerialName("second_name")
    val secondName: String?,
    val tel: String?,
)
