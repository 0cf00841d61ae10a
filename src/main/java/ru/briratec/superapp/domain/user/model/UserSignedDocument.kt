/*
 * Holds one signed document's id, signing time, URL, type and title, serializable with
 * kotlinx.serialization.
 */
package ru.briratec.superapp.domain.user.model

import kotlinx.serialization.Serializable

@Serializable
data class UserSignedDocument(
    val id: Long,
    val signedOnUtc: String,
    val url: String,
    val type: String,
    val title: String
)
