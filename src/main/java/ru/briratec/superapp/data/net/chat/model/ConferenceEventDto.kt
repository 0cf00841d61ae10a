/*
 * Carries no data, so conversion always yields a new, empty domain conference event.
 */
package ru.briratec.superapp.data.net.chat.model

import ru.briratec.superapp.domain.chat.model.ConferenceEvent

class ConferenceEventDto {
    fun toDomain() = ConferenceEvent()
}
