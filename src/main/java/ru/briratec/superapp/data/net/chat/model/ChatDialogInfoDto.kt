package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ChatDialogInfo
import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class ChatDialogInfoDto(
  val dialog: ChatDialogDto
) {

  /**
   * A null type stays null. Any other string never throws. It is tried as a SerialName value, then
   * as a constant name, then in upper snake case. UNKNOWN is used when none of these match.
   */
  fun toDomain(): ChatDialogInfo {
    // DialogType's fields are read by reflection again on every call. Nested DTOs are converted
    // only when present, so missing blocks map to null.
    return ChatDialogInfo(
      id = dialog.id,
      type = dialog.type?.let { type ->
        // 1. Получаем поля-константы enum класса DialogType (исключая синтетические поля)
        val enumFields = DialogType::class.java.declaredFields.filter { it.isEnumConstant }

        // 2. Создаем список пар: SerialName -> Имя поля
        val serialNameToField = enumFields.mapNotNull { field ->
          field.declaredAnnotations.findSerialNameValue()?.let { serialName ->
            serialName to field.name
          }
        }

        // 3. Ищем первое поле, чей SerialName совпадает с входной строкой
        val finalValue = serialNameToField.firstOrNull { it.first == type }?.second

        // 4. Конвертируем строку в Enum
        runCatching {
          // Пытаемся найти по имени поля, найденному через SerialName
          DialogType.valueOf(requireNotNull(finalValue))
        }.recoverCatching {
          // Если не нашли по SerialName, пробуем найти по имени константы
          DialogType.valueOf(type)
        }.recoverCatching {
          // Пробуем найти по UPPER_SNAKE_CASE
          DialogType.valueOf(camelToUpperSnakeCase(type))
        }.getOrDefault(DialogType.UNKNOWN)
      },
      title = dialog.title,
      uri = dialog.uri,
      metadata = dialog.metadata?.toDomain(),
      expirationLabel = dialog.expirationLabel?.toDomain(),
      userId = dialog.userId,
      conference = dialog.conference?.toDomain(),
      onlineUsers = dialog.onlineUsers,
      workerUserId = dialog.workerUserId,
      disclaimer = dialog.disclaimer?.toDomain()
    )
  }
}
