/*
 * Maps the server's reply to adding a chat message into the domain model, converting the
 * zone-qualified ISO creation timestamp into local ISO date-time text.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.AddMessageResponse
import ru.briratec.superapp.ui.utils.UtcDate

@Serializable
data class AddMessageResponseDto(
    val messageId: String,
    val createDate: String?,
){
    fun toDomain(): AddMessageResponse {
        // A null createDate skips parsing, and the domain object then gets a null date.
        val date = createDate?.let { str ->
            UtcDate.parseDate(str, UtcDate.DateParseFormat.origin_iso_date_time_zone)
        }
        val basicFormatCustomTime =
            date?.format(UtcDate.DateFormat.local_iso_date_time)

        return AddMessageResponse(
            messageId = messageId,
            createDate = basicFormatCustomTime,
        )
    }
}
