/*
 * Sealed request that selects the conference source, either by a chat dialog id string or by a
 * telemedicine event id.
 */
package ru.briratec.superapp.domain.call.model

sealed class VoxConferenceDataRequest {
    data class GeneralVoxConferenceData(val dialogId: String): VoxConferenceDataRequest()
    data class TelemedicineVoxConferenceData(val eventId: Int): VoxConferenceDataRequest()
}
