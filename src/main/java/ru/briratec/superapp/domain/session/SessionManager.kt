package ru.briratec.superapp.domain.session

import kotlin.Result
import kotlinx.coroutines.flow.Flow

/**
 * Most operations report outcomes through kotlin.Result, so callers check success or failure.
 */
interface SessionManager {
    val isLogged: Boolean

    /**
     * true - если время блокировки еще не вышло
     */
    val isUserLocked: Boolean

    /**
     * Оставшееся время блокировки в секундах
     */
    val remainingLockTimeSeconds: Long

    val accessToken: String?

    /**
     * Наблюдатель текущей сессии
     */
    val sessionObserver: Flow<Session>

    /**
     * Текущая сессия
     */
    fun getCurrentSession(): Session

    /**
     * Установить новое значение зашифрованной сессии
     */
    suspend fun updateSession(session: Session): Result<Session>

    /**
     * Установить несохраняемую в памяти телефона сессию
     */
    fun saveTmpSession(session: Session)

    /**
     * Расшифровка сессии по passcode. Авторизует при успешной расшифровке.
     */
    suspend fun loginByPasscode(passcode: String, enableUserLock: Boolean = true): Result<Session>

    suspend fun loginByBiometry(): Result<Session>

    suspend fun enableBiometry(isEnabled: Boolean): Result<Boolean>

    suspend fun setNewPasscode(newPasscode: String): Result<Unit>

    suspend fun logout()
}
