/*
 * Decodes dialog metadata with kotlinx.serialization and maps it to the domain DialogMetaDataInfo.
 * The four text fields pass through unchanged, while the type string is resolved to a
 * DialogMetaDataType constant.
 */
package ru.briratec.superapp.data.net.chats

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chats.model.DialogMetaDataInfo
import ru.briratec.superapp.domain.chats.model.DialogMetaDataType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * Every field defaults to null, so a payload that leaves out a key still decodes.
 */
@Serializable
data class DialogMetaDataDto(
    val id: String? = null,
    val name: String? = null,
    val backgroundColor: String? = null,
    val programTag: String? = null,
    val type: String? = null
) {
    fun toDomain() =
        DialogMetaDataInfo(
            id = id,
            name = name,
            backgroundColor = backgroundColor,
            programTag = programTag,
            // Match by @SerialName first, then by constant name, then by the snake-cased name.
            type = type?.let {
                // A null type stays null, but a non-null string that none of the three rules
                // matches becomes DEFAULT rather than failing.
                DialogMetaDataType.entries
                    .firstOrNull {
                        // Reads the annotations declared on each constant's enum field through
                        // Java reflection and compares the extracted serial name with the raw type
                        // string.
                        findSerialNameValue(
                        DialogMetaDataType::class.java
                            .getDeclaredField(it.name)
                            .declaredAnnotations
                    ) == type
                    } ?:
                DialogMetaDataType.entries
                    .firstOrNull { it.name == type } ?:
                DialogMetaDataType.entries
                    .firstOrNull { it.name == camelToUpperSnakeCase(value = type) } ?:
                DialogMetaDataType.DEFAULT
            }
        )
}
