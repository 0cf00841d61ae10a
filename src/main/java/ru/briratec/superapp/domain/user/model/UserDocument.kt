/*
 * Immutable record of one user document: only its type is required, and every other field may be
 * null.
 */
package ru.briratec.superapp.domain.user.model

import ru.briratec.superapp.ui.utils.UtcDate

data class UserDocument(
    val type: DocumentType,
    val series: String?,
    val number: String?,
    val issuer: String?,
    val issuerCode: String?,
    val issueAt: UtcDate?,
    val createdAt: UtcDate?,
    val registrationAddress: String?
)
