package ru.briratec.superapp.data.database.converter

import androidx.room.TypeConverter
import ru.briratec.superapp.data.net.user.model.PwdStatusDto

class PwdStatusTypeConverter {

    @TypeConverter
    fun toStringData(pwdStatus: PwdStatusDto?) = pwdStatus?.name

    /**
     * Throws IllegalArgumentException when the stored text is not a PwdStatusDto constant name.
     */
    @TypeConverter
    fun fromStringData(string: String?) = string?.let { PwdStatusDto.valueOf(it) }

}
