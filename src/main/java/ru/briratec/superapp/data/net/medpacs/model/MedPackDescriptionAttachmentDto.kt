/*
 * Turns a decoded network attachment record into the UI-layer MedPackDescriptionAttachment,
 * copying id, name and uri unchanged.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.medpacs.model.MedPackDescriptionAttachment

/**
 * None of the three properties has a default, so decoding input that lacks any of them fails.
 */
@Serializable
data class MedPackDescriptionAttachmentDto(
    val id: String,
    val name: String,
    val uri: String
) {
    fun toDomain(): MedPackDescriptionAttachment {
        return MedPackDescriptionAttachment(
            id = this.id,
            name = this.name,
            uri = this.uri,
        )
    }
}
