/*
 * Stores a DialogType as its constant name and reads it back leniently, so any stored string
 * yields a constant. The read side first looks for a constant whose serial name value equals the
 * text, then tries the raw text, then its upper snake case form. When all three fail it returns
 * UNKNOWN, so no lookup error reaches Room.
 */
package ru.briratec.superapp.data.database.converter

import androidx.room.TypeConverter
import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

class DialogTypeConverter {

    @TypeConverter
    fun toStringData(dialogType: DialogType) = dialogType.name

    // Matches by @SerialName first, then by constant name, then by the upper snake case form
    @TypeConverter
    fun fromStringData(value: String): DialogType {
        val defaultValue = DialogType.UNKNOWN
        // Builds serial-name to constant-name pairs by reflection, dropping constants for which no
        // serial name value is found.
        val enumFields = DialogType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { field ->
                field.declaredAnnotations.findSerialNameValue() to field.name
            }
            .mapNotNull { it.first?.let { string -> string to it.second } }
        val foundValue = enumFields.find { it.first == value }?.second
        return try {
            // A missing match makes foundValue null, so the !! throws and control falls into the
            // catch; this is how the first stage hands over to the next.
            enumValueOf<DialogType>(foundValue!!)
        } catch (e: Exception) {
            try {
                enumValueOf<DialogType>(value)
            } catch (e: Exception) {
                try {
                    enumValueOf<DialogType>(value.camelToUpperSnakeCase())
                } catch (e: Exception) {
                    // For input such as "foo" all three lookups throw, this null is produced, and
                    // the elvis operator below turns it into UNKNOWN.
                    null
                }
            } ?: defaultValue
        }

    }


}
