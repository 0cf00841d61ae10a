/*
 * Feeds analytics metadata from a socket hub to AnalyticsMetaDataHandler along two paths. At
 * construction a coroutine on the IO dispatcher starts collecting the socket manager's connection
 * status flow. On every Connected status it requests the current metadata with GET_ANALYTICS_META
 * and passes any result to the handler. connect() opens the hub connection and registers a
 * listener for ANALYTICS_META_CHANGED pushes, which go to the same handler. The status collector
 * exists before connect() is called, so the fetch can follow each successful connection.
 */
package ru.briratec.app.techsocket

import com.microsoft.signalr.Action1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.briratec.app.techsocket.handlers.AnalyticsMetaDataHandler
import ru.briratec.superapp.data.di.MED_API_URL_STUB
import ru.briratec.superapp.data.net.signalr.ConnectionData
import ru.briratec.superapp.data.net.signalr.ReconnectionType
import ru.briratec.superapp.data.net.signalr.SocketManager
import ru.briratec.superapp.data.net.signalr.SocketRegisterHandler

/**
 * Реализация [TechSocketManager], управляющая жизненным циклом подключения к сокету
 * аналитических метаданных.
 */
internal class TechSocketManagerImpl(
    private val socketManager: SocketManager,
    private val analyticsMetaDataResolver: AnalyticsMetaDataHandler
) : TechSocketManager {

    companion object {
        private const val TECH_SOCKET_PATH = "techhub"
        private const val ANALYTICS_META_CHANGED = "AnalyticsMetaChanged"
        private const val GET_ANALYTICS_META = "GetAnalyticsMeta"
        /**
         * The 30 000 ms value given to DelayedReconnection in connect().
         */
        private const val RECONNECTION_DELAY_MS = 30_000L
    }

    /**
     * This scope belongs to the instance and hosts the status collector launched in init.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        scope.launch {
            socketManager.connectionStatusFlow.collect { status ->
                when (status) {
                    is SocketManager.ConnectionStatus.Connected -> {
                        withContext(Dispatchers.IO) {
                            val type = SocketManager.getTypeReference<Map<String, Any>>()
                            // runCatching turns a failed invoke into null, so a failure or a null
                            // result skips handling for this status instead of ending the
                            // collector.
                            val data = runCatching { socketManager.invoke<Map<String, Any>>(type, GET_ANALYTICS_META) }.getOrNull()
                                ?: return@withContext
                            analyticsMetaDataResolver.handle(data)
                        }
                    }

                    else -> {}
                }
            }
        }
    }


    override suspend fun connect() {
        val path = buildUrl()
        // Incoming ANALYTICS_META_CHANGED messages are read as Map<String, Any> by the given type
        // reference and are handled exactly like the fetch in init.
        socketManager.connect(
            ConnectionData(
                path,
                listOf(
                    SocketRegisterHandler(
                        ANALYTICS_META_CHANGED,
                        Action1<Map<String, Any>> { messageResponse ->
                            analyticsMetaDataResolver.handle(messageResponse)
                        },
                        SocketManager.getTypeReference<Map<String, Any>>()
                    )
                )
            ),
            ReconnectionType.DelayedReconnection(RECONNECTION_DELAY_MS)
        )
    }

    override suspend fun disconnect() {
        socketManager.disconnect()
    }

    /**
     * The stub host is swapped for MED_API_URL of the current API settings by ApiInterceptor.
     */
    private fun buildUrl(): String =
        "$MED_API_URL_STUB/$TECH_SOCKET_PATH"
}
