/*
 * Holds the user's session in memory, unlocks it from encrypted storage by passcode or biometry,
 * and writes changes back encrypted with the passcode remembered at login. Both login paths
 * decrypt through SessionDataSource, then saveTmpSession sets the current session and pushes it to
 * sessionObserver. currentPasscode is set only when the decrypted session is authorized, and
 * setNewPasscode, enableBiometry and updateSession depend on it. Wrong passcodes are counted, and
 * the fifth stores a lock expiry that, while user lock is enabled, rejects passcode login for ten
 * minutes. logout wipes stored data and caches and returns to an empty session.
 */
package ru.briratec.superapp.domain.session

import android.webkit.WebStorage
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.briratec.superapp.data.prefs.inmemory.InMemoryRustoreSettingsStore
import ru.briratec.superapp.data.security.Security
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.chat.ChatMessageDraftsDataSource
import ru.briratec.superapp.domain.exception.GeneralAppException
import ru.briratec.superapp.domain.exception.InvalidPasscodeException
import ru.briratec.superapp.domain.exception.NumberAttemptsInputException
import ru.briratec.superapp.domain.exception.SessionException
import ru.briratec.superapp.domain.user.UserDbDataSource
import ru.briratec.superapp.domain.userflow.DropUserFlowFromRuntimeUseCase
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepsCountLocalDataSource
import kotlin.math.abs

class SessionManagerImpl(
    private val sessionDataSource: SessionDataSource,
    private val appPrefsDataSource: AppPrefsDataSource,
    private val userDbDataSource: UserDbDataSource,
    private val chatMessageDraftsDataSource: ChatMessageDraftsDataSource,
    private val stepsCountLocalDataSource: StepsCountLocalDataSource,
    private val dropUserFlowFromRuntimeUseCase: DropUserFlowFromRuntimeUseCase,
    security: Security,
) : SessionManager {

    /**
     * Non-null only after an authorized login or setNewPasscode, and logout sets it back to null;
     * isLogged reads it.
     */
    private var currentPasscode: String? = null

    private var _currentSession: Session = Session()
    override fun getCurrentSession(): Session = _currentSession

    /**
     * A replay of one gives each new collector the latest session straight away.
     */
    private var _sessionObserver: MutableSharedFlow<Session> = MutableSharedFlow(1, 1)
    override val sessionObserver: Flow<Session>
        get() = _sessionObserver

    /**
     * Number of the next wrong passcode attempt, starting at 1.
     */
    private var passcodeInputAttemptCounter = 1

    override val isLogged: Boolean
        get() = (currentPasscode != null)

    override val isUserLocked: Boolean
        get() = remainingLockTimeSeconds > 0

    init {
        // reset temporary session on startup
        saveTmpSession(sessionDataSource.getWithoutCredentialsSession())
        // disable biometry if the device biometric settings were changed
        if (appPrefsDataSource.isBiometryEnabled && security.biometrySettingsWasChanged()) {
            appPrefsDataSource.isBiometryChanged = true
            appPrefsDataSource.isBiometryEnabled = false
        }
    }

    /**
     * With enableUserLock false, wrong passcodes are neither counted nor locked, but a correct one
     * still clears any stored lock.
     */
    override suspend fun loginByPasscode(passcode: String, enableUserLock: Boolean): Result<Session> = withContext(Dispatchers.IO) {
        if (enableUserLock && isUserLocked) {
            passcodeInputAttemptCounter = 1
            return@withContext Result.failure(NumberAttemptsInputException(remainingLockTimeSeconds))
        }
        val session = try {
            // A null decrypt result becomes a NullPointerException through !!, and the generic
            // catch below returns it as a failure.
            sessionDataSource.decryptSessionByPasscode(passcode)!!
        } catch (e: InvalidPasscodeException) {
            val resultException: GeneralAppException = when {
                !enableUserLock -> e
                isUserLocked -> {
                    passcodeInputAttemptCounter = 1
                    NumberAttemptsInputException(remainingLockTimeSeconds)
                }
                // The counter starts at 1 and is only incremented on a wrong passcode, so the
                // fifth consecutive failure sets the lock. Setting the lock resets the counter
                // to 1.
                passcodeInputAttemptCounter == PASSCODE_MAX_ATTEMPTS -> {
                    setUserLockExpiredDateTime()
                    passcodeInputAttemptCounter = 1
                    NumberAttemptsInputException(remainingLockTimeSeconds)
                }
                else -> {
                    passcodeInputAttemptCounter++
                    e
                }
            }
            return@withContext Result.failure(resultException)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
        // These steps run for every decrypted session, authorized or not, so the lock and counter
        // are cleared and observers get the session before the authorization check.
        resetUserLockExpiredDateTime()
        passcodeInputAttemptCounter = 1
        saveTmpSession(session)
        if (session.isAuthorized) {
            currentPasscode = passcode
            Result.success(session)
        } else {
            Result.failure(SessionException("Session is not authorized"))
        }
    }

    override suspend fun loginByBiometry(): Result<Session> = withContext(Dispatchers.IO) {
        try {
            // The passcode comes from biometric storage, so no attempt counting or lock applies on
            // this path.
            val passcode = sessionDataSource.decryptPasscode()!!
            val session = sessionDataSource.decryptSessionByPasscode(passcode)!!
            saveTmpSession(session)
            if (session.isAuthorized) {
                currentPasscode = passcode
                Result.success(session)
            } else {
                Result.failure(SessionException("Session is not authorized"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Only updates memory and observers; nothing is persisted here.
     */
    override fun saveTmpSession(session: Session) {
        _currentSession = session
        _sessionObserver.tryEmit(session)
    }

    /**
     * Re-encrypts the current in-memory session under the new passcode. The biometric copy of the
     * passcode is refreshed only when biometry is on, so biometric login keeps decrypting the same
     * session.
     */
    override suspend fun setNewPasscode(newPasscode: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            if (appPrefsDataSource.isBiometryEnabled) {
                sessionDataSource.encryptPasscode(newPasscode)
            }
            sessionDataSource.saveEncryptedSession(_currentSession, newPasscode)
            currentPasscode = newPasscode
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The flag is written first and set back to false if no passcode is known or encrypting it
     * throws, so a failed call leaves biometry disabled.
     */
    override suspend fun enableBiometry(isEnabled: Boolean): Result<Boolean> = withContext(Dispatchers.IO) {
        appPrefsDataSource.isBiometryEnabled = isEnabled

        if (!isEnabled) {
            return@withContext Result.success(isEnabled)
        }

        val passcode = currentPasscode ?: run {
            appPrefsDataSource.isBiometryEnabled = false
            return@withContext Result.failure(InvalidPasscodeException())
        }

        try {
            sessionDataSource.encryptPasscode(passcode)
            Result.success(isEnabled)
        } catch (e: Exception) {
            appPrefsDataSource.isBiometryEnabled = false
            Result.failure(e)
        }
    }

    override suspend fun updateSession(session: Session): Result<Session> = withContext(Dispatchers.IO) {
        // Without a passcode from a login, the session cannot be encrypted, so nothing is saved or
        // published. An exception from saveEncryptedSession is not wrapped in a Result and reaches
        // the caller.
        val passcode = currentPasscode ?: return@withContext Result.failure(InvalidPasscodeException())
        sessionDataSource.saveEncryptedSession(session, passcode)
        saveTmpSession(session)
        Result.success(session)
    }

    override suspend fun logout() {
        sessionDataSource.clearSession()
        appPrefsDataSource.clear()
        currentPasscode = null

        // runBlocking holds the calling thread until all three local stores are cleared, so the
        // steps below run only after them.
        runBlocking(Dispatchers.IO) {
            userDbDataSource.clear()
            chatMessageDraftsDataSource.clearChatDrafts()
            stepsCountLocalDataSource.deleteStepsCountRecords()
        }

        removeUserGUIDForAnalytics()
        // Publishing an empty Session lets observers see the signed-out state.
        saveTmpSession(Session())
        dropUserFlowFromRuntimeUseCase.execute(Unit)
        WebStorage.getInstance().deleteAllData()
        InMemoryRustoreSettingsStore.isInstallerNotificationNeeded = true
    }

    override val remainingLockTimeSeconds: Long
        get() {
            // With no stored expiry, there is no lock.
            val lockExpiredDateTime = sessionDataSource.userLockExpiredDateTime ?: return 0

            // Example: an expiry 90,500 ms ahead gives a diff of -90,500 and returns 90, since
            // integer division truncates. Once the expiry has passed, the diff is positive and 0
            // is returned.
            val diff = UtcDate.now().epochMs - lockExpiredDateTime.epochMs
            if (diff > 0) return 0
            return abs(diff) / 1000
        }

    /**
     * A missing token is returned as an empty string.
     */
    override val accessToken: String
        get() = _currentSession.accessToken ?: ""

    private fun resetUserLockExpiredDateTime() {
        sessionDataSource.userLockExpiredDateTime = null
    }

    private fun setUserLockExpiredDateTime() {
        // 10 minutes × 60 × 1000 = 600,000 ms added to the current UTC time.
        val lockInMs = BLOCKING_TIME_MINUTES * 1000 * 60
        sessionDataSource.userLockExpiredDateTime = UtcDate.now().plus(lockInMs)
    }

    private fun removeUserGUIDForAnalytics() {
        // Passing null clears the AppMetrica user profile ID.
        YandexMetrica.setUserProfileID(null)
    }

    /**
     * The attempt limit and lock length used by loginByPasscode are fixed here.
     */
    private companion object {
        @Deprecated("use TermConfigDataSource instead")
        const val PASSCODE_MAX_ATTEMPTS = 5
        @Deprecated("use TermConfigDataSource instead")
        const val BLOCKING_TIME_MINUTES = 10L
    }
}
