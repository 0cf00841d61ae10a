/*
 * Narrows a connection-status flow to Connected statuses by routing the source through
 * ConnectedStatusCollector, and re-collects the source for each new collector.
 */
package ru.briratec.superapp.ui.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.briratec.superapp.data.net.signalr.SocketManager.ConnectionStatus

class ConnectedStatusFlow(private val source: Flow<ConnectionStatus>) : Flow<ConnectionStatus> {
    override suspend fun collect(collector: FlowCollector<ConnectionStatus>) {
        source.collect(ConnectedStatusCollector(collector))
    }
}
