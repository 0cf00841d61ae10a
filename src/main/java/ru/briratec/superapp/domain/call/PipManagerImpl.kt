/*
 * Holds the picture-in-picture flag and a listener list, and pushes the flag to every listener
 * each time it is set. A temporary change posts a restore task on a main-looper handler. Any later
 * direct set cancels that task first, so an explicit state wins over a pending restore. Most
 * methods assert that they run on the main thread.
 */
package ru.briratec.superapp.domain.call

import android.os.Handler
import android.os.Looper

import ru.briratec.superapp.ui.utils.assertMainThread

class PipManagerImpl : PipManager {
    private var pipActive = false
    private val listeners = mutableListOf<PipListener>()

    private val pendingHandler = Handler(Looper.getMainLooper())
    private var pendingRunnable: () -> Unit = {}

    override fun isPipActive() = pipActive

    override fun setPipActive(value: Boolean) {
        clearPendingTasks()
        pipActive = value
        callListeners()
    }

    // Applies the new status now and restores the previous one after a delay
    override fun updateStatusPending(active: Boolean) {
        assertMainThread()
        val previousStatus = isPipActive()
        setPipActive(active)
        clearPendingTasks()
        pendingRunnable = {
            setPipActive(previousStatus)
        }
        // Example: with the flag false, updateStatusPending(true) notifies listeners with true now
        // and with false 2000 ms later, unless setPipActive runs first.
        pendingHandler.postDelayed(pendingRunnable, 2000)
    }

    override fun register(listener: PipListener) {
        assertMainThread()
        listeners.add(listener)
    }

    override fun unregister(listener: PipListener) {
        assertMainThread()
        listeners.remove(listener)
    }

    override fun clearListeners() {
        assertMainThread()
        listeners.clear()
    }

    private fun clearPendingTasks() {
        assertMainThread()
        // Passing null removes every callback and message on this private handler, which only ever
        // receives the restore task.
        pendingHandler.removeCallbacksAndMessages(null)
    }

    private fun callListeners() {
        assertMainThread()
        listeners.forEach {
            it.onPictureInPictureModeChanged(isPipActive())
        }
    }
}
