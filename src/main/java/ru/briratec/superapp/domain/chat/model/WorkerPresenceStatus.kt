/*
 * Three presence states, where isOnline treats both OFFLINE and UNKNOWN as offline.
 */
package ru.briratec.superapp.domain.chat.model

enum class WorkerPresenceStatus {
    ONLINE,
    OFFLINE,
    UNKNOWN;

    fun isOnline(): Boolean = this == ONLINE
}
