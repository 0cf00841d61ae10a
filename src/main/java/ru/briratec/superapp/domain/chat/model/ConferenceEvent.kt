/*
 * Declares ConferenceEvent as a class that holds no state.
 */
package ru.briratec.superapp.domain.chat.model

class ConferenceEvent {
}
