/*
 * Wraps a SignalR hub connection in coroutines. connect builds a HubConnection with the app's HTTP
 * authenticator, interceptor and session token, registers the caller's handlers, starts it, and
 * reports Connected, Disconnected or DisconnectedByException through connectionStatusFlow. invoke
 * turns a hub call's RxJava Single into a suspending result, or queues the call when the status is
 * not yet Connected. A coroutine launched on each connect replays that queue every time the flow
 * reports Connected. Failed starts and closes with an error go to resolveReconnect, which, under
 * DelayedReconnection, waits and restarts the current connection held in _connection.
 */
package ru.briratec.superapp.data.net.signalr

import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.microsoft.signalr.TypeReference
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import okhttp3.Authenticator
import ru.briratec.superapp.data.net.server.interceptor.ApiInterceptor
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.ui.utils.SECOND_MS
import timber.log.Timber

class SocketManager(
    private val sessionManager: SessionManager,
    private val apiInterceptor: ApiInterceptor,
    private val authenticator: Authenticator,
) {

    /**
     * The single current connection. onClosed compares against it by identity, so callbacks from a
     * replaced connection are ignored.
     */
    private var _connection: HubConnection? = null

    /**
     * Shared IO scope for the queue collector and for delayed reconnect coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private var deferredOperationsJob: Job? = null

    /**
     * Set only by connect; a null argument keeps the earlier choice, so connect(data) after
     * connect(data, DelayedReconnection) still reconnects.
     */
    private var reconnectionType: ReconnectionType = ReconnectionType.WithoutReconnection
    /**
     * Read only in createConnection, so a change applies to connections created afterwards, not
     * the running one.
     */
    var serverTimeoutMs: Long = 90000

    /**
     * Synchronous copy of the flow's value that invoke checks; connectionStatusUpdate writes both
     * so they agree.
     */
    private var connectionStatus: ConnectionStatus = ConnectionStatus.Disconnected
    private val _connectionStatusFlow = MutableStateFlow(connectionStatus)
    val connectionStatusFlow: StateFlow<ConnectionStatus> = _connectionStatusFlow

    /**
     * Calls queued by invoke while not Connected; every access locks on the list itself because
     * invoke and the collector run on different threads.
     */
    private val deferredOperations: MutableList<suspend () -> Any?> = mutableListOf()

    fun <T> connect(connectionData: ConnectionData<T>, reconnectionType: ReconnectionType? = null) {
        reconnectionType?.let { this.reconnectionType = reconnectionType }
        // Stopping the old connection sets the status to Disconnected and clears _connection
        // before the new one is stored.
        _connection?.let { disconnectConnection(it) }
        val connection = createConnection(connectionData).also {
            _connection = it
        }
        // Replaces the collector before start so the new connection's first Connected emission is
        // seen, and calls queued for the old connection are dropped.
        subscribeForDeferredOperations()
        startConnection(connection)
    }

    /**
     * Выполняет указанный метод на хабе.
     * Если соединение отсутствует, отключено или ещё подключается, возвращает null.
     * Если статус соединения ещё не Connected, операция откладывается
     * и будет выполнена в момент подключения
     */
    suspend fun <T : Any> invoke(returnType: Type, method: String, args: Any? = null): T? {
        val connection = _connection ?: return null
        if (
            connection.connectionState == HubConnectionState.DISCONNECTED ||
            connection.connectionState == HubConnectionState.CONNECTING
        ) {
            return null
        }
        // Wrapped as a lambda so the same code runs now or later from the queue; it captures this
        // connection, so a queued call still targets it even if connect later replaces
        // _connection.
        val func: suspend () -> Any? = {
            // A hub method without a result completes with no value, which a Single cannot carry,
            // so Unit calls wait for completion instead.
            val hubArgs = if (args == null) emptyArray() else arrayOf(args)
            val invocation: Single<Any> = if (returnType == Unit::class.java) {
                connection.invoke(method, *hubArgs).toSingleDefault(Unit)
            } else {
                connection.invoke<Any>(returnType, method, *hubArgs)
            }
            Timber.d("SocketManager: connection ${connection.hashCode()} is invoking method $method (state=${connection.connectionState}, SM=${this.hashCode()})")
            suspendCoroutine { continuation ->
                invocation.subscribe(
                    {
                        Timber.d("SocketManager: connection ${connection.hashCode()} is invoked method $method (state=${connection.connectionState}, SM=${this.hashCode()})")
                        // The Single signals success or error once, so the continuation resumes
                        // once with the value or the exception.
                        continuation.resume(it)
                    },
                    {
                        Timber.d("SocketManager: connection ${connection.hashCode()} is invoke method $method failed by exception \"${it.message}\" (state=${connection.connectionState}, SM=${this.hashCode()})")
                        continuation.resumeWithException(it)
                    }
                )
            }
        }
        // Reached only when the hub state is neither DISCONNECTED nor CONNECTING, so this queues
        // calls made while the shared status still lags, such as before the start callback
        // publishes Connected; the caller gets null and the queued call's result is discarded.
        if (connectionStatus !is ConnectionStatus.Connected) {
            synchronized(deferredOperations) { deferredOperations.add(func) }
            return null
        }
        // The cast to T is unchecked under erasure, so a mismatch between returnType and T
        // surfaces only where the caller uses the value.
        return func.invoke() as T?
    }

    /**
     * Закрывает подключение.
     */
    @Synchronized
    fun disconnect() {
        val connection = _connection ?: run {
            Timber.d("SocketManager: disconnect is finished because connection not found (SM=${this.hashCode()})")
            return
        }
        disconnectConnection(connection)
    }

    private fun disconnectConnection(connection: HubConnection) {
        Timber.d("SocketManager: connection ${connection.hashCode()} is disconnected (state=${connection.connectionState}, SM=${this.hashCode()})")
        // отключение от старого соединения
        try {
            // Both the outcome of stop and any exception it throws are ignored, so the status and
            // _connection are reset even when stopping fails.
            connection
                .stop()
                .subscribe(
                    {},
                    {},
                )
        } catch (e: Exception) {}
        connectionStatusUpdate(ConnectionStatus.Disconnected)
        // Once cleared, onClosed ignores later closes of this connection and tryReconnect finds
        // nothing to restart.
        _connection = null
    }

    @Synchronized
    private fun <T> createConnection(connectionData: ConnectionData<T>): HubConnection {
        val connection = HubConnectionBuilder.create(connectionData.url)
            .setHttpClientBuilderCallback { builder ->
                builder.authenticator(authenticator)
                builder.addInterceptor(apiInterceptor)
            }
            // Deferred, so every start and reconnect presents the current token, not the one
            // read when the connection was created.
            .withAccessTokenProvider(Single.defer { Single.just(sessionManager.accessToken.orEmpty()) })
            .build()
        connection.serverTimeout = serverTimeoutMs
        connectionData.handlers.forEach {
            // The cast lets handlers of any payload type be registered through one call, with
            // it.type guiding deserialization; registration happens before start.
            @Suppress("UNCHECKED_CAST")
            connection.on(it.target, it.callback as Action1<Any?>, it.type)
        }
        initOnCloseCallbacks(connection)
        Timber.d("SocketManager: connection ${connection.hashCode()} to ${connectionData.url} created (state=${connection.connectionState}, SM=${this.hashCode()})")
        return connection
    }

    /**
     * Подписывается на подключение для выполнения отложенных операций.
     * В момент подключения, выполняет все отложенные операции, при успешном выполнении очищает очередь
     */
    private fun subscribeForDeferredOperations() {
        // Cancelling the previous collector first keeps two collectors from replaying the same
        // queue.
        deferredOperationsJob?.cancel()
        synchronized(deferredOperations) { deferredOperations.clear() }
        deferredOperationsJob = scope.launch {
            // Runs on the first start and on each successful reconnect; StateFlow skips equal
            // values, so two Connected updates with no other status between them yield one run.
            connectionStatusFlow.filterIsInstance<ConnectionStatus.Connected>().collect {
                // Copying under the lock lets invoke keep queuing while the copies run; calls
                // added meanwhile stay queued because removeAll removes only the copied ones.
                val operations = synchronized(deferredOperations) { deferredOperations.toList() }
                operations.forEach {
                    try {
                        it.invoke()
                    } catch (e: Exception) {
                        Timber.d("SocketManager: deferred operation failed by exception \"${e.message}\" (SM=${this@SocketManager.hashCode()})")
                    }
                }
                // The queue is cleared only after every queued call has returned. A call that
                // throws is logged, and the remaining calls still run.
                synchronized(deferredOperations) { deferredOperations.removeAll(operations) }
            }
        }
    }

    private fun connectionStatusUpdate(newConnectionStatus: ConnectionStatus) {
        // Keeps invoke's synchronous check and the flow's collectors on the same status.
        connectionStatus = newConnectionStatus
        _connectionStatusFlow.value = newConnectionStatus
    }

    /**
     * isReconnect only changes the log wording.
     */
    private fun startConnection(connection: HubConnection, isReconnect: Boolean = false) {
        val startOrReconnect = if (isReconnect) "reconnecting" else "starting"
        Timber.d("SocketManager: connection ${connection.hashCode()} is $startOrReconnect (state=${connection.connectionState}, SM=${this.hashCode()})")
        connection
            .start()
            .subscribe(
                {
                    // Publishing Connected wakes the queue collector to replay deferred calls.
                    connectionStatusUpdate(ConnectionStatus.Connected)
                    val startedOrReconnected = if (isReconnect) "reconnected" else "started"
                    Timber.d("SocketManager: connection ${connection.hashCode()} is $startedOrReconnected (state=${connection.connectionState}, SM=${this.hashCode()})")
                },
                {
                    connectionStatusUpdate(ConnectionStatus.DisconnectedByException(it))
                    Timber.d("SocketManager: connection ${connection.hashCode()} is failed by exception \"${it.message}\" (state=${connection.connectionState}, SM=${this.hashCode()})")
                    // Every failed start, first or retried, comes here, so under
                    // DelayedReconnection retries repeat after each failure until a start succeeds
                    // or _connection is cleared.
                    resolveReconnect()
                }
            )
    }

    private fun resolveReconnect() {
        // Binding the value to type lets the smart cast expose ms for DelayedReconnection.
        when (val type = reconnectionType) {
            is ReconnectionType.DelayedReconnection -> {
                scope.launch {
                    // tryReconnect reads _connection when the coroutine begins, before its delay,
                    // so it restarts whichever connection is current then.
                    tryReconnect(type.ms)
                }
            }

            is ReconnectionType.WithoutReconnection -> {}
        }
    }

    private fun initOnCloseCallbacks(connection: HubConnection) {
        connection.onClosed {
            // A connection that is no longer the current one does not change the shared status.
            if (connection !== _connection) return@onClosed
            // A null cause is a close without error; only a close with an error leads to a
            // reconnect attempt.
            if (it == null) {
                connectionStatusUpdate(ConnectionStatus.Disconnected)
                Timber.d("SocketManager: connection ${connection.hashCode()} is closed (state=${connection.connectionState}, SM=${this.hashCode()})")
                return@onClosed
            }
            connectionStatusUpdate(ConnectionStatus.DisconnectedByException(it))
            Timber.d("SocketManager: connection ${connection.hashCode()} is closed by exception \"${it.message}\" (state=${connection.connectionState}, SM=${this.hashCode()})")
            resolveReconnect()
        }
    }

    private suspend fun tryReconnect(delayMs: Long = 0) {
        Timber.d("SocketManager: start reconnection (SM=${this.hashCode()})")
        val connection = _connection ?: run {
            Timber.d("SocketManager: reconnection is finished because connection not found (SM=${this.hashCode()})")
            return
        }
        if (delayMs > 0) {
            // Integer division, so any remainder below one SECOND_MS is dropped from the logged
            // figure.
            Timber.d("SocketManager: connection ${connection.hashCode()} is delayed on ${delayMs / SECOND_MS} sec (state=${connection.connectionState}, SM=${this.hashCode()})")
            delay(delayMs)
        }
        // Restarts the same HubConnection object, keeping its handlers and onClosed callback.
        startConnection(connection, true)
    }

    /**
     * Values published through connectionStatusFlow; DisconnectedByException carries the error
     * from a failed start or close.
     */
    sealed class ConnectionStatus {
        object Connected : ConnectionStatus()
        object Disconnected : ConnectionStatus()
        data class DisconnectedByException(val exception: Throwable) : ConnectionStatus()
    }

    companion object {
        /**
         * Reified T lets the anonymous TypeReference subclass keep the full generic type, such as
         * List<String>, for use as invoke's returnType.
         */
        inline fun <reified T : Any> getTypeReference(): Type {
            return object : TypeReference<T>() {}.type
        }
    }
}
