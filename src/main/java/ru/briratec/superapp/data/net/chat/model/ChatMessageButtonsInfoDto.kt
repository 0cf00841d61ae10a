package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonActionType
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonDesignType
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonsInfo
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class ChatMessageButtonsInfoDto(
    val title: String,
    val design: String,
    val action: String,
    val attributes: List<ChatMessageButtonAttributeDto>,
) {
    /**
     * An unrecognised design or action string never makes this throw, because every failed lookup
     * ends in UNKNOWN.
     */
    fun toDomain(): ChatMessageButtonsInfo {
        // Ищем соответствующее serialName в аннотациях
        return ChatMessageButtonsInfo(
            title,
            design = (ChatMessageButtonDesignType::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                .mapNotNull { (serialName, name) -> serialName?.to(name) }
                .firstOrNull { it.first == this.design }
                ?.second
                .let {
                    return@let try {
                        // When no serial name matched, it is null and the !! throws; the catch
                        // turns that into the next attempt. For example, design "PRIMARY" with no
                        // matching serial name goes on to valueOf("PRIMARY").
                        ChatMessageButtonDesignType.valueOf(it!!)
                    } catch (_: Exception) {
                        try {
                            ChatMessageButtonDesignType.valueOf(this.design)
                        } catch (_: Exception) {
                            try {
                                // This is the last attempt. If it also throws, the null below lets
                                // the elvis choose UNKNOWN.
                                ChatMessageButtonDesignType.valueOf(
                                    camelToUpperSnakeCase(
                                        this.design
                                    )
                                )
                            } catch (_: Exception) {
                                null
                            }
                        }
                    }
                })
                ?: ChatMessageButtonDesignType.UNKNOWN,
            action = (ChatMessageButtonActionType::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                .mapNotNull { (serialName, name) -> serialName?.to(name) }
                .firstOrNull { it.first == this.action }
                ?.second
                .let {
                    return@let try {
                        // This is the same three-step lookup as for design, so an unknown action
                        // becomes UNKNOWN instead of failing the whole conversion.
                        ChatMessageButtonActionType.valueOf(it!!)
                    } catch (_: Exception) {
                        try {
                            ChatMessageButtonActionType.valueOf(this.action)
                        } catch (_: Exception) {
                            try {
                                ChatMessageButtonActionType.valueOf(
                                    camelToUpperSnakeCase(
                                        this.action
                                    )
                                )
                            } catch (_: Exception) {
                                null
                            }
                        }
                    }
                })
                ?: ChatMessageButtonActionType.UNKNOWN,
            attributes.map { it.toDomain() }
        )
    }
}
