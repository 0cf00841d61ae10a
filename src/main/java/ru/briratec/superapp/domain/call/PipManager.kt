/*
 * Contract for tracking picture-in-picture state, changing it now or only for a while, and
 * notifying registered listeners of each change.
 */
package ru.briratec.superapp.domain.call

interface PipManager {
    fun setPipActive(value: Boolean)
    fun updateStatusPending(active: Boolean)
    fun isPipActive(): Boolean
    fun register(listener: PipListener)
    fun unregister(listener: PipListener)
    fun clearListeners()
}
