/*
 * Routes START/FINISH lifecycle events to two long-lived collectors: one connects or disconnects
 * the tech socket, the other runs or stops new-message indication. init launches both collectors
 * once in GlobalScope; start and finish then emit into a shared flow with no replay, so an event
 * emitted before init subscribes is not delivered.
 */
package ru.briratec.superapp.ui.socket

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import ru.briratec.app.techsocket.TechSocketManager
import ru.briratec.superapp.domain.chat.newmessage.ChatNewMessageIndicationManager

class GlobalManagerLauncher(
    private val techSocketManager: TechSocketManager,
    private val chatNewMessageManager: ChatNewMessageIndicationManager
) {
    enum class Event {
        START,
        FINISH
    }

    private val _eventFlow = MutableSharedFlow<Event>()
    private val eventFlow: SharedFlow<Event> = _eventFlow.asSharedFlow()

    private var isAlreadyCollect = false

    @Synchronized
    fun init() {
        // The flag and @Synchronized keep repeated init calls from adding duplicate collectors.
        if (isAlreadyCollect) return
        isAlreadyCollect = true
        launch({ techSocketManager.connect() }, { techSocketManager.disconnect() })
        launch({ chatNewMessageManager.run() }, { chatNewMessageManager.stop() })
    }

    private fun launch(start: suspend () -> Unit, finish: (suspend () -> Unit)? = null) {
        GlobalScope.launch {
            // collectLatest cancels a still-running handler when a newer event arrives, e.g.
            // FINISH during a suspended connect cancels it and runs disconnect.
            eventFlow.collectLatest {
                when (it) {
                    Event.START -> start()
                    Event.FINISH -> finish?.invoke()
                }
            }
        }
    }

    suspend fun start() {
        _eventFlow.emit(Event.START)
    }

    suspend fun finish() {
        _eventFlow.emit(Event.FINISH)
    }
}
