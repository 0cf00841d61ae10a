/*
 * Updating events are singleton objects, so no kind carries any data.
 */
package ru.briratec.superapp.domain.events

sealed class UpdatingEvent : AppEvent() {
    object FutureMedicalEvents : UpdatingEvent()

    object PspList : UpdatingEvent()
}
