/*
 * Reconnection policy: either none, or a delay given in milliseconds.
 */
package ru.briratec.superapp.data.net.signalr

sealed class ReconnectionType {
    object WithoutReconnection : ReconnectionType()
    data class DelayedReconnection(val ms: Long) : ReconnectionType()
}
