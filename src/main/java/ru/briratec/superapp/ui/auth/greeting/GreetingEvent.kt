/*
 * Events for the greeting screen; only an expired-session notice exists.
 */
package ru.briratec.superapp.ui.auth.greeting

sealed class GreetingEvent {

    object SessionExpired : GreetingEvent()
}
