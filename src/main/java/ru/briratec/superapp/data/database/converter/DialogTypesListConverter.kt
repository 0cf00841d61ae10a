/*
 * Stores a nullable list of DialogType as one JSON array string using the global Json instance,
 * and decodes it back with the same element serializer.
 */
package ru.briratec.superapp.data.database.converter

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import ru.briratec.superapp.domain.chat.newmessage.model.DialogType

class DialogTypesListConverter {

    @TypeConverter
    fun toStringData(list: List<DialogType?>?) =
        list?.let { Json.encodeToString(ListSerializer(DialogType.serializer().nullable), it) }

    @TypeConverter
    fun fromStringData(string: String?) =
        string?.let { Json.decodeFromString<List<DialogType?>?>(it) }

}
