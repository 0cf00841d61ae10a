/*
 * Keeps the current UserFlow in the shared UserFlowRuntimeStorage slot through suspend save, get
 * and drop calls, and save returns the value it stored.
 */
package ru.briratec.superapp.data.runtime.userflow

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.briratec.superapp.domain.userflow.UserFlowRuntimeDataSource
import ru.briratec.superapp.domain.userflow.model.UserFlow

class UserFlowRuntimeDataSourceImpl : UserFlowRuntimeDataSource {

    /**
     * Each operation locks its own Mutex, so only concurrent calls to the same operation are
     * serialized, not save against get or drop.
     */
    private val saveMutex = Mutex()
    override suspend fun save(userMode: UserFlow): UserFlow {
        saveMutex.withLock {
            UserFlowRuntimeStorage.userFlow = userMode
            return userMode
        }
    }

    private val getMutex = Mutex()
    override suspend fun get(): UserFlow? {
        getMutex.withLock {
            return UserFlowRuntimeStorage.userFlow
        }
    }

    private val dropMutex = Mutex()
    override suspend fun drop() {
        dropMutex.withLock {
            UserFlowRuntimeStorage.userFlow = null
        }
    }
}
