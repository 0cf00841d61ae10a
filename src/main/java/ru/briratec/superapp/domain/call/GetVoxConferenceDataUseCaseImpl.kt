/*
 * Resolves conference call settings by branching on the request subtype: a general request carries
 * a dialog id and is answered by the chat data source, while a telemedicine request carries an
 * event id and is answered by the Vox data source.
 */
package ru.briratec.superapp.domain.call

import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.domain.call.model.VoxConferenceDataRequest
import ru.briratec.superapp.domain.chat.newmessage.Chat2DataSource

class GetVoxConferenceDataUseCaseImpl(
    private val voxDataSource: VoxDataSource,
    private val chatDataSource: Chat2DataSource
) : GetVoxConferenceDataUseCase {
    override suspend fun execute(param: VoxConferenceDataRequest): ConferenceCallSettings {
        // The when is exhaustive over the sealed request type, so adding a subtype breaks
        // compilation here until it is routed.
        return when (param) {
            is VoxConferenceDataRequest.GeneralVoxConferenceData -> chatDataSource.getVoxConferenceInfo(param.dialogId)
            is VoxConferenceDataRequest.TelemedicineVoxConferenceData -> voxDataSource.getVoxConferenceInfo(param.eventId)
        }
    }
}
