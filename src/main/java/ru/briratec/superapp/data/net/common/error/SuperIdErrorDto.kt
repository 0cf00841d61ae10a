/*
 * Deserializes an error response carrying a code and description, and turns the code into an
 * ErrorType constant through reflection over the enum, giving ELSE when no lookup matches.
 */
package ru.briratec.superapp.data.net.common.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
open class SuperIdErrorDto {
    val error: String = ""

    @SerialName("error_description")
    val errorDescription: String = ""

    // Resolves the error code by serial name first, then by constant name, then by its UPPER_SNAKE_CASE form.
    fun getErrorType(): ErrorType {
        // Reads each enum constant's SerialName annotation and keeps the constant name whose
        // serial name equals the code; constants without the annotation are dropped.
        val valueName = ErrorType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { it.declaredAnnotations.findSerialNameValue() to it.name }
            .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
            .find { (serialName, _) -> serialName == error }
            ?.second
        val errorType = try {
            // When no serial name matched, the !! throws and control falls through to the next
            // lookup.
            enumValueOf<ErrorType>(valueName!!)
        } catch (e: Exception) {
            try {
                enumValueOf<ErrorType>(error)
            } catch (e: Exception) {
                try {
                    enumValueOf<ErrorType>(error.camelToUpperSnakeCase())
                } catch (e: Exception) {
                    null
                }
            }
        }
        return errorType ?: ErrorType.ELSE
    }
}
