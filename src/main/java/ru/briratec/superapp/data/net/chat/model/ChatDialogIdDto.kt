/*
 * Holds a serialized dialog id and converts it to the domain ChatDialogIdInfo.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ChatDialogIdInfo

@Serializable
data class ChatDialogIdDto(
  val dialogId: String
) {
  /**
   * Copies dialogId as is, without checks, so an empty string passes through unchanged.
   */
  fun toDomain(): ChatDialogIdInfo {
    return ChatDialogIdInfo(
      dialogId = this.dialogId
    )
  }
}
