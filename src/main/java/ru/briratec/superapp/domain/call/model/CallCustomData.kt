/*
 * Holds the call participants' role and identities, and can be serialised both to a JSON string
 * with kotlinx.serialization and through java.io.Serializable.
 */
package ru.briratec.superapp.domain.call.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class CallCustomData(
    val role: String,
    val me: String,
    val interlocutor: String
) : java.io.Serializable {
    fun asJsonString() = Json.encodeToString(this)
}
