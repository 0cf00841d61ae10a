/*
 * Fetches the Vox login URI with the same routing as the conference settings use case:
 * dialog-keyed general requests go to the chat data source, and event-keyed telemedicine requests
 * go to the Vox data source.
 */
package ru.briratec.superapp.domain.call

import ru.briratec.superapp.domain.call.model.VoxConferenceDataRequest
import ru.briratec.superapp.domain.chat.newmessage.Chat2DataSource

class GetVoxLoginUriUseCaseImpl(
    private val voxDataSource: VoxDataSource,
    private val chatDataSource: Chat2DataSource
) : GetVoxLoginUriUseCase {
    override suspend fun execute(param: VoxConferenceDataRequest): String {
        return when (param) {
            is VoxConferenceDataRequest.GeneralVoxConferenceData -> chatDataSource.getVoxLoginUri(param.dialogId)
            is VoxConferenceDataRequest.TelemedicineVoxConferenceData -> voxDataSource.getVoxLoginUri(param.eventId)
        }
    }
}
