/*
 * Pairs a SignalR hub URL with the handlers registered for it.
 */
package ru.briratec.superapp.data.net.signalr

data class ConnectionData<T>(
    val url: String,
    val handlers: List<SocketRegisterHandler<out T>> = emptyList()
)
