/*
 * Parcelable description of a chat whose consultation flags and remote user are derived from
 * chatType and additionalChatInfo unless passed explicitly.
 */
package ru.briratec.superapp.domain.chat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatSource(
    val id: String?,
    val additionalChatInfo: AdditionalChatInfo? = null,
    val chatType: ChatType,
    val chatDialogId: String? = null,
    val isConsultationChat: Boolean = chatType in listOf(
        ChatType.ONLINE_CONSULTATION,
        ChatType.ONLINE_CONSULTATION_COMPLETED
    ),
    val isConsultationHistoryMode: Boolean? = when (chatType) {
        ChatType.ONLINE_CONSULTATION -> false
        ChatType.ONLINE_CONSULTATION_COMPLETED -> true
        else -> null
    },
    val remoteChatUser: ChatUser = if (isConsultationChat) {
        additionalChatInfo?.consultationEventData?.doctorChatUser
    } else {
        null
    } ?: ChatUser()
) : Parcelable
