/*
 * The check runs at runtime, so T can be any type, and values that are not Connected are dropped
 * without any signal to the wrapped collector.
 */
package ru.briratec.superapp.ui.chat

import kotlinx.coroutines.flow.FlowCollector

import ru.briratec.superapp.data.net.signalr.SocketManager

// Passes on only Connected statuses
class ConnectedStatusCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is SocketManager.ConnectionStatus.Connected) {
            collector.emit(value)
        }
    }
}
