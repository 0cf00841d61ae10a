package ru.briratec.superapp.data.net.userflow

import ru.briratec.superapp.domain.user.model.UserSignedDocument
import ru.briratec.superapp.domain.userflow.UserFlowDataSource
import ru.briratec.superapp.domain.userflow.model.UserFlow

class UserFlowDataSourceImpl(
    private val userFlowService: UserFlowService
) : UserFlowDataSource {

    override suspend fun get(): UserFlow {
        val response = userFlowService.getUserFlow()
        return response.result.toDomain()
    }

    override suspend fun getUserSignedDocuments(): List<UserSignedDocument> {
        val response = userFlowService.getUserSignedDocuments()
        return response.result.toDomain()
    }
}
