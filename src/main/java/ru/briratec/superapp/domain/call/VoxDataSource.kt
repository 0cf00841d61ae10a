/*
 * Backend contract for Vox calls keyed by an event id: it supplies the login token, the login URI
 * and the conference settings.
 */
package ru.briratec.superapp.domain.call

import ru.briratec.superapp.domain.call.model.ConferenceCallSettings

interface VoxDataSource {
    suspend fun getVoxLoginToken(eventId: Int, loginKey: String): String
    suspend fun getVoxLoginUri(eventId: Int): String
    suspend fun getVoxConferenceInfo(eventId: Int): ConferenceCallSettings
}
