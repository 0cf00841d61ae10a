package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.Disclaimer

@Serializable
data class DisclaimerEventDto(
    val disclaimer: DisclaimerDto? = null
) {
    /**
     * A missing disclaimer field defaults to null, so the event maps to null.
     */
    fun toDomain(): Disclaimer? = disclaimer?.toDomain()
}
