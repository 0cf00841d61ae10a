/*
 * Holds a presence status and derives isOnline from it, where only ONLINE gives true.
 */
package ru.briratec.superapp.domain.chat.model

data class WorkerPresenceResponse(
    val operation: String?,
    val status: WorkerPresenceStatus
) {
    val isOnline: Boolean get() = status.isOnline()
}
