/*
 * Converts a chat message read from the network into the domain ChatMessageInfo. The raw type and
 * senderRole strings are matched against enum constants by reflecting over the enum declarations.
 * If no constant matches, the value falls back to UNKNOWN. A message of UNKNOWN type gets a fixed
 * notice in place of its text and a made-up object with a single update button, whatever its own
 * object holds. The "object" key is mapped to obj for both Gson and kotlinx.serialization, so
 * either library can read this DTO.
 */
package ru.briratec.superapp.data.net.chat.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonActionType
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonDesignType
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonsInfo
import ru.briratec.superapp.domain.chat.model.ChatMessageEntityType
import ru.briratec.superapp.domain.chat.model.ChatMessageEventType
import ru.briratec.superapp.domain.chat.model.ChatMessageInfo
import ru.briratec.superapp.domain.chat.model.ChatMessageObject
import ru.briratec.superapp.domain.chat.model.ChatUser
import ru.briratec.superapp.domain.chat.model.ChatUserSenderRole
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class ChatMessageInfoDto(
    val dialogId: String? = null,
    val messageId: String,
    val text: String? = null,
    val quotedMessageId: String? = null,
    val resources: List<UploadedFileDto>,
    val createDate: String,
    val senderId: String? = null,
    val senderName: String? = null,
    val senderFullName: String? = null,
    val senderPhoto: String? = null,
    val senderRole: String? = null,
    val senderSuperId: String? = null,
    val isSystem: Boolean = false,
    val type: String? = null,
    val viewedByCurrentUser: Boolean = false,
    @SerializedName("object")
    @SerialName("object")
    val obj: ChatMessageObjectDto? = null,
    val viewedUsers: List<String>,
) {
    fun toDomain(): ChatMessageInfo {
        // Enum lookup: by @SerialName value, then by constant name, then by upper snake case name
        val uiType = if (type != null) {
            // Pairs each constant's @SerialName value with its constant name and drops constants
            // that have no annotation, so the first attempt can only match annotated constants.
            val constantName = ChatMessageInfoType::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                .mapNotNull { (serialName, name) -> if (serialName != null) serialName to name else null }
                .firstOrNull { it.first == type }
                ?.second
            (try {
                // When nothing matched, constantName is null and the !! throws. The catch then
                // moves on to the raw string, so a missing match never escapes this expression.
                enumValueOf<ChatMessageInfoType>(constantName!!)
            } catch (e: Exception) {
                try {
                    enumValueOf<ChatMessageInfoType>(type)
                } catch (e: Exception) {
                    try {
                        // This is the last attempt. If the upper snake case form also names no
                        // constant, the result is null and the elvis turns it into UNKNOWN.
                        enumValueOf<ChatMessageInfoType>(camelToUpperSnakeCase(type))
                    } catch (e: Exception) {
                        null
                    }
                }
            }) ?: ChatMessageInfoType.UNKNOWN
        } else {
            // A missing type is treated the same as an unmatched one, so it also gets the notice
            // text and the update button below.
            ChatMessageInfoType.UNKNOWN
        }
        // Any UNKNOWN message drops its own text and shows a fixed notice asking the user to
        // update the app.
        val uiText = if (uiType == ChatMessageInfoType.UNKNOWN) { "Cообщение не поддерживается вашей версии приложения. Обновите приложение до последней версии" } else text
        // A null senderId is replaced with "0", so the sender always has a non-null userId.
        return ChatMessageInfo(
            dialogId = dialogId,
            messageId = messageId,
            message = uiText,
            createDate = createDate,
            isSystem = isSystem,
            type = uiType,
            viewedByCurrentUser = viewedByCurrentUser,
            sender = ChatUser(
                userId = senderId ?: "0",
                userName = senderName,
                userFullName = senderFullName,
                avatarUrl = senderPhoto,
                userRole = senderRole?.let { role ->
                    val constantName = ChatUserSenderRole::class.java.declaredFields
                        .filter { it.isEnumConstant }
                        .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                        .mapNotNull { (serialName, name) -> if (serialName != null) serialName to name else null }
                        .firstOrNull { it.first == role }
                        ?.second
                    (try {
                        // This uses the same three-step fallback as the message type. A null
                        // senderRole skips the whole block and leaves userRole null, while a role
                        // that matches nothing becomes UNKNOWN.
                        enumValueOf<ChatUserSenderRole>(constantName!!)
                    } catch (e: Exception) {
                        try {
                            enumValueOf<ChatUserSenderRole>(role)
                        } catch (e: Exception) {
                            try {
                                enumValueOf<ChatUserSenderRole>(camelToUpperSnakeCase(role))
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }) ?: ChatUserSenderRole.UNKNOWN
                },
                userSuperId = senderSuperId,
            ),
            obj = getObject(uiType),
            attachments = if (resources.isNotEmpty()) {
                // A message without resources gets null attachments, not an empty list. Otherwise
                // each uploaded file maps one-to-one onto an Attachment.
                resources.map {
                    ChatMessageInfo.Attachment(
                        fileId = it.id,
                        fileUrl = it.reference,
                        fileName = it.name,
                        mimeType = it.contentType,
                        previewUrl = it.previewReference,
                    )
                }
            } else null
        )
    }

    private fun getObject(uiType: ChatMessageInfoType?): ChatMessageObject? {
        return if (uiType == ChatMessageInfoType.UNKNOWN) {
            ChatMessageObject(
                eventId = null,
                text = null,
                entityType = ChatMessageEntityType.UNKNOWN,
                entityId = null,
                type = ChatMessageEventType.ELSE,
                buttons = listOf(
                    ChatMessageButtonsInfo(
                        title = "Обновить",
                        design = ChatMessageButtonDesignType.FILLED_WITHOUT_BORDERS,
                        action = ChatMessageButtonActionType.UPDATE_APP,
                        attributes = emptyList()
                    )
                )
            )
        } else {
            // Every other type passes the server object through its own mapping, and a message
            // without an object yields null.
            obj?.toDomain()
        }
    }
}
