/*
 * Suspending source for the current user flow, returned non-null, and the user's signed documents.
 */
package ru.briratec.superapp.domain.userflow

import ru.briratec.superapp.domain.user.model.UserSignedDocument
import ru.briratec.superapp.domain.userflow.model.UserFlow

interface UserFlowDataSource {

    suspend fun get(): UserFlow

    suspend fun getUserSignedDocuments(): List<UserSignedDocument>
}
