/*
 * Events from the lock countdown: remaining-time text, or the timer's end.
 */
package ru.briratec.superapp.ui.auth.blocking

sealed class UserLockEvent {
    data class TimeLeft(val value: String) : UserLockEvent()
    object TimerFinish : UserLockEvent()
}
