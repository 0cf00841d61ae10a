/*
 * Stores a list of UserDocumentDto as JSON text, using a Json instance that Koin provides rather
 * than the global default.
 */
package ru.briratec.superapp.data.database.converter

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.briratec.superapp.data.net.user.model.UserDocumentDto

class ListUserDocumentTypeConverter: KoinComponent {

    /**
     * Resolved lazily on first conversion, so Koin must be started with a Json binding before Room
     * reads or writes this column, otherwise the lookup fails.
     */
    private val json: Json by inject()

    @TypeConverter
    fun toStringData(list: List<UserDocumentDto>?) =
        list?.let { json.encodeToString(ListSerializer(UserDocumentDto.serializer()), it) }

    @TypeConverter
    fun fromStringData(string: String?) =
        string?.let { json.decodeFromString<List<UserDocumentDto>?>(it) }

}
