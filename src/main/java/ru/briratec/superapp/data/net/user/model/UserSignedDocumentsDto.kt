/*
 * Wraps the deserialized list of signed documents and converts it to domain objects, copying each
 * field unchanged.
 */
package ru.briratec.superapp.data.net.user.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.user.model.UserSignedDocument

@Serializable
data class UserSignedDocumentsDto(
    val userDocuments: List<UserSignedDocumentDto>
) {
    fun toDomain(): List<UserSignedDocument> {
        // Order and count are kept, so an empty list maps to an empty list.
        return userDocuments.map { it ->
            UserSignedDocument(
                id = it.id,
                signedOnUtc = it.signedOnUtc,
                url = it.url,
                type = it.type,
                title = it.title
            )
        }
    }
}
