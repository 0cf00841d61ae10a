/*
 * Serializable network record of one signed document; the signing time stays an unparsed string.
 */
package ru.briratec.superapp.data.net.user.model

import kotlinx.serialization.Serializable

@Serializable
data class UserSignedDocumentDto(
    val id: Long,
    val signedOnUtc: String,
    val type: String,
    val url: String,
    val title: String
)
