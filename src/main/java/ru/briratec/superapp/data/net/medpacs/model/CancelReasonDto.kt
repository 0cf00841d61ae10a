package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.CancelReasonInfo

@Serializable
data class CancelReasonDto(
    val name: String,
    val type: String,
    val isCommentNecessary: Boolean
) {
    /**
     * Arguments are positional, and name and type are both String, so a swap still compiles.
     */
    fun toDomain(): CancelReasonInfo {
        return CancelReasonInfo(
            this.name,
            this.type,
            this.isCommentNecessary
        )
    }
}
