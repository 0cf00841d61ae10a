/*
 * Each converter here maps a nullable enum to its constant name for storage and back; reading an
 * unknown name makes valueOf throw.
 */
package ru.briratec.superapp.data.database.converter

import androidx.room.TypeConverter
import ru.briratec.superapp.data.net.auth.model.AuthenticatorTypeDto

/**
 * Room calls toStringData on write and fromStringData on read, and null passes through unchanged
 * both ways.
 */
class AuthenticatorTypeConverter {

    @TypeConverter
    fun toStringData(authenticator: AuthenticatorTypeDto?) = authenticator?.name

    @TypeConverter
    fun fromStringData(string: String?) = string?.let { AuthenticatorTypeDto.valueOf(it) }

}
