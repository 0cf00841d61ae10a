/*
 * Fetches a Vox login token, passing the login key to the chat data source together with a dialog
 * id for general parameters, or to the Vox data source together with an event id for telemedicine
 * ones.
 */
package ru.briratec.superapp.domain.call

import ru.briratec.superapp.domain.call.model.VoxLoginParam
import ru.briratec.superapp.domain.chat.newmessage.Chat2DataSource

class GetVoxLoginTokenUseCaseImpl(
    private val voxDataSource: VoxDataSource,
    private val chatDataSource: Chat2DataSource
) : GetVoxLoginTokenUseCase {
    override suspend fun execute(param: VoxLoginParam): String {
        return when (param) {
            is VoxLoginParam.GeneralVoxLoginParam -> chatDataSource.getVoxLoginToken(param.dialogId, param.loginKey)
            is VoxLoginParam.TelemedicineVoxLoginParam -> voxDataSource.getVoxLoginToken(param.eventId, param.loginKey)
        }
    }
}
