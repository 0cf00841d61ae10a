/*
 * Callback a host implements to learn the user is locked, with blockingTime.
 */
package ru.briratec.superapp.ui.auth

interface OnUserLockedListener {

    fun onUserLocked(blockingTime: Long)

}
