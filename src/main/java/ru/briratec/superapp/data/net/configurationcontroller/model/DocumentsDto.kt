/*
 * Holds the two document strings received from the server and copies them one to one into the
 * domain Documents model.
 */
package ru.briratec.superapp.data.net.configurationcontroller.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.configurationcontroller.model.Documents

@Serializable
data class DocumentsDto(
    val consentTemplate: String,
    val userAgreement: String
) {
    fun toDomain() = Documents(
        consentTemplate = consentTemplate,
        userAgreement = userAgreement
    )
}
