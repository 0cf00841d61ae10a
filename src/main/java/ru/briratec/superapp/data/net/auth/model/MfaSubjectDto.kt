/*
 * Converts a network MFA subject into the domain MfaSubject by resolving its raw type string to an
 * AuthDataType constant. Serial names are read by reflecting over the enum's declared fields, and
 * a type no strategy matches becomes AuthDataType.ELSE.
 */
package ru.briratec.superapp.data.net.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.auth.model.MfaSubject
import ru.briratec.superapp.domain.common.AuthDataType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class MfaSubjectDto(
    val subject: String,
    @SerialName("subject_code") val subjectCode: String,
    val type: String,
) {
    fun toDomain(): MfaSubject {
        // Match the constant by its serial name, then by its own name, then by the upper snake case form of type
        val serialNames = AuthDataType::class.java.declaredFields
            .filter { field -> field.isEnumConstant }
            .map { field -> field.declaredAnnotations.findSerialNameValue() to field.name }
            .mapNotNull { (serialName, name) -> if (serialName != null) serialName to name else null }
        val constantName = serialNames.find { (serialName, _) -> serialName == type }?.second
        val authDataType = (
            try {
                // With no serial-name match, constantName is null and the !! throws, so control
                // falls to the next try.
                AuthDataType.valueOf(constantName!!)
            } catch (e: Exception) {
                try { AuthDataType.valueOf(type) } catch (e: Exception) {
                    // If this last attempt also fails, the chain yields null.
                    try { AuthDataType.valueOf(type.camelToUpperSnakeCase()) } catch (e: Exception) { null }
                }
            }
        ) ?: AuthDataType.ELSE

        return MfaSubject(
            subject = subject,
            subjectCode = subjectCode,
            type = authDataType,
        )
    }
}
