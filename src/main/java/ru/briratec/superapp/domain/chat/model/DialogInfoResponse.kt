/*
 * Holds one user id together with a list of online user ids.
 */
package ru.briratec.superapp.domain.chat.model

data class DialogInfoResponse(
    val userId: String,
    val onlineUsers: List<String>
)
