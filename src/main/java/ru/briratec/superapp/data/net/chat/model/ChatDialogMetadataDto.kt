/*
 * Holds chat dialog metadata decoded from the network and converts it to the domain model. Every
 * field is copied unchanged except type, which is matched to an enum constant through a chain of
 * fallbacks that ends in UNKNOWN.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.ChatDialogMetadataInfo
import ru.briratec.superapp.domain.chat.model.ChatDialogMetadataType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * Every property defaults to null, so keys missing from the payload decode as null instead of
 * failing.
 */
@Serializable
data class ChatDialogMetadataDto(
    val id: String? = null,
    val name: String? = null,
    val backgroundColor: String? = null,
    val programTag: String? = null,
    val type: String? = null,
    val doctorF: String? = null,
    val doctorI: String? = null,
    val doctorO: String? = null,
    val doctorImageUrl: String? = null,
    val doctorSpecialities: String? = null,
    val eventStartDate: String? = null,
    val externalPhone: String? = null,
) {
    /**
     * A null type stays null in the result because the let block runs only for a present value,
     * while any present value yields some constant.
     */
    fun toDomain() = ChatDialogMetadataInfo(
        id = id,
        name = name,
        backgroundColor = backgroundColor,
        programTag = programTag,
        type = type?.let { value ->
            // Match by @SerialName first, then by constant name, then by the UPPER_SNAKE_CASE form
            val constantName = ChatDialogMetadataType::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                .mapNotNull { (serialValue, fieldName) -> serialValue?.let { it to fieldName } }
                .firstOrNull { it.first == value }
                ?.second
            // When no serial name matched, constantName is null and the !! throws, which the catch
            // turns into the next attempt.
            try {
                ChatDialogMetadataType.valueOf(constantName!!)
            } catch (_: Exception) {
                try {
                    ChatDialogMetadataType.valueOf(value)
                } catch (_: Exception) {
                    try {
                        ChatDialogMetadataType.valueOf(value.camelToUpperSnakeCase())
                    } catch (_: Exception) {
                        // Reached only when all three lookups fail, and the elvis below then maps
                        // this null to UNKNOWN.
                        null
                    }
                }
            } ?: ChatDialogMetadataType.UNKNOWN
        },
        doctorF = doctorF,
        doctorI = doctorI,
        doctorO = doctorO,
        doctorImageUrl = doctorImageUrl,
        doctorSpecialities = doctorSpecialities,
        eventStartDate = eventStartDate,
        externalPhone = externalPhone,
    )
}
