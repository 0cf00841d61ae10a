package ru.briratec.superapp.domain.auth

import ru.briratec.superapp.domain.exception.GeneralAppException
import ru.briratec.superapp.domain.user.GetUserInfoUseCase
import ru.briratec.superapp.domain.user.SaveToDbUserUseCase
import ru.briratec.superapp.domain.user.model.User
import kotlin.coroutines.cancellation.CancellationException

class GetAndSaveUserUseCaseUseCaseImpl(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val saveToDbUserUseCase: SaveToDbUserUseCase
): GetAndSaveUserUseCase {
    /**
     * Cancellation is rethrown as is. Other runtime failures are unwrapped to their cause. Without a cause, a GeneralAppException is
     * thrown. Other exceptions pass through unchanged.
     */
    override suspend fun execute(param: Unit): User {

        try {
            val newUser = getUserInfoUseCase.execute(Unit)!!
            saveToDbUserUseCase.execute(newUser)
            return newUser
        }  catch (e: CancellationException) {
            throw e
        }  catch (e: RuntimeException) {
            throw e.cause ?: GeneralAppException(errorMsg = "Unknown exception")
        }

    }
}
