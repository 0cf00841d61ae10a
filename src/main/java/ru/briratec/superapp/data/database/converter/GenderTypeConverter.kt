package ru.briratec.superapp.data.database.converter

import androidx.room.TypeConverter
import ru.briratec.superapp.data.net.common.model.GenderDto

class GenderTypeConverter {

    @TypeConverter
    fun toStringData(gender: GenderDto?) = gender?.name

    /**
     * Throws IllegalArgumentException when the stored text is not a GenderDto constant name.
     */
    @TypeConverter
    fun fromStringData(string: String?) = string?.let { GenderDto.valueOf(it) }

}
