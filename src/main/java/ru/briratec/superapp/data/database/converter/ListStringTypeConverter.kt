/*
 * Stores a list of strings as a JSON array text in a single column; a null list stays null.
 */
package ru.briratec.superapp.data.database.converter

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ListStringTypeConverter {

    @TypeConverter
    fun toStringData(list: List<String>?) =
        list?.let { Json.encodeToString(ListSerializer(String.serializer()), it) }

    @TypeConverter
    fun fromStringData(string: String?) =
        string?.let { Json.decodeFromString<List<String>?>(it) }

}
