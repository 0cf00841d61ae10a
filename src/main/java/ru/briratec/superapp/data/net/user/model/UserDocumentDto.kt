package ru.briratec.superapp.data.net.user.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.user.model.DocumentType
import ru.briratec.superapp.domain.user.model.UserDocument
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class UserDocumentDto(
    val type: String,
    val series: String? = null,
    val number: String? = null,
    val issuer: String? = null,
    @SerialName("issuer_code") val issuerCode: String? = null,
    @SerialName("issue_at") val issueAt: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("registration_address") val registrationAddress: String? = null,

    ) {
    /**
     * Reflection reads each DocumentType constant's serial name, and the first constant whose
     * serial name equals type supplies the constant name.
     */
    fun toDomain(): UserDocument {
        // Resolve by serial name first, then by constant name, then by upper snake case
        val documentType = DocumentType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { it.declaredAnnotations.findSerialNameValue() to it.name }
            .filter { it.first != null }
            .firstOrNull { it.first == type }
            ?.second.let {
                try {
                    // If no serial name matched, it is null and it!! throws, which the catch
                    // handles like an unknown name.
                    DocumentType.valueOf(it!!)
                } catch (e: Exception) {
                    try {
                        DocumentType.valueOf(type)
                    } catch (e: Exception) {
                        try {
                            // Camel-case type strings are tried in upper snake case; if this
                            // lookup also fails, the chain yields null and UNKNOWN is used.
                            DocumentType.valueOf(type.camelToUpperSnakeCase())
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            } ?: DocumentType.UNKNOWN

        return UserDocument(
            type = documentType,
            series = series,
            number = number,
            issuer = issuer,
            issuerCode = issuerCode,
            issueAt = issueAt?.let {
                // issue_at is parsed as a plain UTC ISO date, while created_at below is parsed as
                // an ISO date-time with a zone.
                UtcDate.parseDate(it, UtcDate.DateParseFormat.utc_iso_date)
            },
            createdAt = createdAt?.let {
                UtcDate.parseDate(it, UtcDate.DateParseFormat.origin_iso_date_time_zone)
            },
            registrationAddress = registrationAddress,
        )
    }

    companion object {
        fun fromDomain(document: UserDocument) = UserDocumentDto(
            type = document.type.name.lowercase(),
            series = document.series,
            number = document.number,
            issuer = document.issuer,
            issuerCode = document.issuerCode,
            issueAt = document.issueAt
                ?.format(UtcDate.DateFormat.utc_iso_date),
            createdAt = document.createdAt
                ?.format(UtcDate.DateFormat.utc_iso_date_time_zone),
            registrationAddress = document.registrationAddress,
        )
    }
}
