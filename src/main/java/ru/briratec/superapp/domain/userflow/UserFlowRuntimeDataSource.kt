/*
 * Suspending store whose get may yield null, unlike UserFlowDataSource; save returns a UserFlow.
 */
package ru.briratec.superapp.domain.userflow

import ru.briratec.superapp.domain.userflow.model.UserFlow

interface UserFlowRuntimeDataSource {

    suspend fun get(): UserFlow?

    suspend fun save(userMode: UserFlow): UserFlow

    suspend fun drop()
}
