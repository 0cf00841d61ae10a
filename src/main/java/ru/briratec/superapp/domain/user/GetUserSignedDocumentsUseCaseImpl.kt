/*
 * Gets the user's signed documents from UserFlowDataSource, not UserDataSource, and returns its
 * list unchanged.
 */
package ru.briratec.superapp.domain.user

import ru.briratec.superapp.domain.user.model.UserSignedDocument
import ru.briratec.superapp.domain.userflow.UserFlowDataSource

class GetUserSignedDocumentsUseCaseImpl(
    private val userFlowDataSource: UserFlowDataSource
) : GetUserSignedDocumentsUseCase {

    /**
     * Nothing is cached here, so each call goes to the source again.
     */
    override suspend fun execute(param: Unit): List<UserSignedDocument> {
        return userFlowDataSource.getUserSignedDocuments()
    }

}
